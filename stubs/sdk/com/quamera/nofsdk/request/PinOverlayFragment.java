// Stand-in for the NETS NOF SDK's PIN pad (com.quamera.nofsdk): only its listener, which the card
// flow implements.
package com.quamera.nofsdk.request;

public class PinOverlayFragment {
    public interface PinOverlayListener {
        void pinBlockSuccess(String pinBlock, int pinLength, String clientRandom);

        void pinBlockFailure(String responseCode);
    }
}
