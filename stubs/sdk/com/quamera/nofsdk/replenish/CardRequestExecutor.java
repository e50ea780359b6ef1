// Stand-in for the NETS NOF SDK's request executor (com.quamera.nofsdk). It queues each request on
// the main thread, so the callbacks reach the app's views there.
package com.quamera.nofsdk.replenish;

import android.os.Handler;
import android.os.Looper;

import com.quamera.nofsdk.request.CardFlowCallback;
import com.quamera.nofsdk.request.CardFlowRunnable;
import com.quamera.nofsdk.request.RequestInterface;

public class CardRequestExecutor {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void execute(RequestInterface request, CardFlowCallback callback) {
        main.post(new CardFlowRunnable(callback));
    }

    public void execute(RequestInterface request, Runnable job) {
        main.post(job);
    }
}
