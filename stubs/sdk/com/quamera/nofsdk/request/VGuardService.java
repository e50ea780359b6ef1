// Stand-in for the NETS NOF SDK's anti-tampering guard (com.quamera.nofsdk); the stand-in has no guard
// to pause.
package com.quamera.nofsdk.request;

public class VGuardService {
    public static void onActivityPaused() {
    }
}
