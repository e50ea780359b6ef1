// Stand-in for the NETS NOF SDK (com.quamera.nofsdk) exception of the same name.
package com.quamera.nofsdk.exception;

public class ServiceAlreadyInitializedException extends Exception {
    public ServiceAlreadyInitializedException(String message) {
        super(message);
    }
}
