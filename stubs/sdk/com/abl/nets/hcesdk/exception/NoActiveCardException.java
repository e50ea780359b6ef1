// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk) exception of the same name.
package com.abl.nets.hcesdk.exception;

public class NoActiveCardException extends RuntimeException {
    public NoActiveCardException(String message) {
        super(message);
    }
}
