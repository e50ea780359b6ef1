// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk) exception of the same name.
package com.abl.nets.hcesdk.exception;

public class SecureServiceProviderNotInitializedException extends RuntimeException {
    public SecureServiceProviderNotInitializedException(String message) {
        super(message);
    }
}
