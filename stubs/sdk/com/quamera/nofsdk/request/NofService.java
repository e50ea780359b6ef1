// Stand-in for the NETS NOF SDK entry point (com.quamera.nofsdk.request.NofService). It keeps the
// configuration in memory and the registered card in the app's storage (see DB); it reaches no host.
package com.quamera.nofsdk.request;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.quamera.nofsdk.exception.ServiceAlreadyInitializedException;
import com.quamera.nofsdk.model.PublicKeySet;
import com.quamera.nofsdk.replenish.Logger;

import java.util.UUID;

/**
 * initialize succeeds once per process; later calls throw ServiceAlreadyInitializedException. Its
 * callback is posted to the main thread and never runs inside initialize. mid, muid, keyId and
 * secretKey stay null until set. The troubleshooting id is 32 random lowercase hex characters,
 * fixed per process. isMainProcess is false when the current pid is not listed.
 */
public class NofService {
    /**
     * Test switch: the stand-in declines every debit and fund check (InvalidDataException) unless a
     * test sets this.
     */
    public static boolean approvePurchases = false;

    private static final String troubleshootingId = UUID.randomUUID().toString().replace("-", "");
    private static Context appContext;
    private static String axwayURL;
    private static PublicKeySet publicKeySet;
    private static String mid;
    private static String muid;
    private static String keyId;
    private static String secretKey;
    private static CFABase cfaInstance;

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }

    public static void setSdkDebuggable(boolean debuggable) {
        Logger.debuggable = debuggable;
    }

    /** Answers on the main thread. */
    public static synchronized void initialize(Context context, String mapUrl, String apiGatewayUrl, String appId,
                                               String appSecret, PublicKeySet keys, int caCertificateResId,
                                               final StatusCallback<String, String> callback)
            throws ServiceAlreadyInitializedException {
        if (appContext != null) {
            throw new ServiceAlreadyInitializedException("The NOF Service is already initialized");
        }
        appContext = context.getApplicationContext();
        axwayURL = apiGatewayUrl;
        publicKeySet = keys;
        new Handler(Looper.getMainLooper()).post(() -> callback.success("The NOF Service is initialized"));
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAxwayURL() {
        return axwayURL;
    }

    public static PublicKeySet getPublicKeySet() {
        return publicKeySet;
    }

    public static String getTroubleshootingId() {
        return troubleshootingId;
    }

    public static String getMid() {
        return mid;
    }

    public static void setMid(String mid) {
        NofService.mid = mid;
    }

    public static String getMuid() {
        return muid;
    }

    public static void setMuid(String muid) {
        NofService.muid = muid;
    }

    public static String getKeyId() {
        return keyId;
    }

    public static void setKeyId(String keyId) {
        NofService.keyId = keyId;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static void setSecretKey(String secretKey) {
        NofService.secretKey = secretKey;
    }

    public static void setCFAInstance(CFABase cfa) {
        cfaInstance = cfa;
    }
}
