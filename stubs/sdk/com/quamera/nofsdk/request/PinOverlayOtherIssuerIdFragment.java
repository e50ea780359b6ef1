// Stand-in for the NETS NOF SDK's PIN pad for other issuers (com.quamera.nofsdk): only its listener.
package com.quamera.nofsdk.request;

public class PinOverlayOtherIssuerIdFragment {
    public interface PinOverlayOtherIssuerListener {
    }
}
