// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): a card flow request with the callback it
// answers, run by CardFlowRunnable.
package com.quamera.nofsdk.request;

public class CardFlowCallback {
    public final CFABase cfaBase;
    public final StatusCallback statusCallback;

    public CardFlowCallback(CFABase cfaBase, StatusCallback statusCallback) {
        this.cfaBase = cfaBase;
        this.statusCallback = statusCallback;
    }
}
