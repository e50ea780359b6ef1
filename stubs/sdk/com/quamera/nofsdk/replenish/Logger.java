// Stand-in for the NETS NOF SDK's logger (com.quamera.nofsdk): writes to logcat; debug lines only
// while NofService.setSdkDebuggable(true).
package com.quamera.nofsdk.replenish;

import android.util.Log;

public class Logger {
    public static boolean debuggable;

    public static void debug(String tag, String message) {
        if (debuggable) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
