// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk) exception of the same name.
package com.abl.nets.hcesdk.exception;

public class InvalidDataException extends RuntimeException {
    public InvalidDataException(String message) {
        super(message);
    }
}
