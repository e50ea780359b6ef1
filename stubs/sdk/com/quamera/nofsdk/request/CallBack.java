// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): runs a Deregistration. With no host to tell,
// deregistering drops the stored card (Deregistration.onResult resets the store).
package com.quamera.nofsdk.request;

import com.quamera.nofsdk.exception.CardNotRegisteredException;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;

public class CallBack implements Runnable {
    private final Deregistration deregistration;

    public CallBack(Deregistration deregistration, StatusCallback callback) {
        this.deregistration = deregistration;
    }

    @Override
    public void run() {
        try {
            deregistration.onResult(true, deregistration.getCardId());
        } catch (ServiceNotInitializedException | CardNotRegisteredException e) {
            deregistration.onResult(false, e.getMessage());
        }
    }
}
