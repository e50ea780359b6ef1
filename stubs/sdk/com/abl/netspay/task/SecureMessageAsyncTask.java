// Stand-in for the NETS Pay SDK's secure-messaging task (com.abl.netspay.task). The stand-in SDK
// reaches no host: a message is never sent and goes unanswered (null).
package com.abl.netspay.task;

import android.os.AsyncTask;

import com.quamera.nofsdk.replenish.Logger;

public abstract class SecureMessageAsyncTask extends AsyncTask<Object, Void, Object> {
    protected static final String LOGTAG = "SecureMessageAsyncTask";

    protected <T> T sendSecureMessaging(Object request, Class<T> responseClass) {
        Logger.debug(LOGTAG, "no host to send " + request.getClass().getSimpleName() + " to");
        return null;
    }

    /** Records a host error answer. */
    protected void updateRespCode96(String respCode) {
        Logger.error(LOGTAG, "host answered " + respCode);
    }
}
