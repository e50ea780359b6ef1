// Stand-in for the NETS NOF SDK (com.quamera.nofsdk) exception of the same name.
package com.quamera.nofsdk.exception;

public class ServiceNotInitializedException extends Exception {
    public ServiceNotInitializedException(String message) {
        super(message);
    }
}
