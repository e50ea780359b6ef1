// Stand-in for the NETS NOF SDK (com.quamera.nofsdk) exception of the same name.
package com.quamera.nofsdk.exception;

public class CardNotRegisteredException extends Exception {
    public CardNotRegisteredException(String message) {
        super(message);
    }
}
