// Stand-in for the NETS NOF SDK's job scheduler (com.quamera.nofsdk). It runs a job on the main
// thread's queue, then tells the listeners added so far (once each).
package com.quamera.nofsdk.replenish;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class JobScheduler {
    private static final List<JobListener> listeners = new ArrayList<>();

    public static void schedule(String tag, final KeyReplenisher job) {
        new Handler(Looper.getMainLooper()).post(() -> {
            job.replenishKeys();
            List<JobListener> done;
            synchronized (listeners) {
                done = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (JobListener listener : done) {
                listener.onCompleted();
            }
        });
    }

    public static void addListener(JobListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public interface JobListener {
        void onCompleted();
    }
}
