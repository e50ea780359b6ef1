// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk) exception of the same name.
package com.abl.nets.hcesdk.exception;

public class ServiceNotInitializedException extends RuntimeException {
    public ServiceNotInitializedException(String message) {
        super(message);
    }
}
