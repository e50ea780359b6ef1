// Stand-in for the NETS NOF SDK's reset service (com.quamera.nofsdk): wipes the stored card, tokens
// and keys.
package com.quamera.nofsdk.replenish;

import android.content.Context;

import com.abl.nets.hcesdk.orm.DB;
import com.quamera.nofsdk.request.NofService;

public class DatabaseReset {
    private static final DatabaseReset instance = new DatabaseReset();

    public static void reset(Context context) {
        context.getSharedPreferences(DB.PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        KeyStoreHelper.clear();
    }

    public static DatabaseReset getInstance() {
        return instance;
    }

    public DatabaseReset getIntentService() {
        return this;
    }

    /** A card whose transaction counter ran out can't be used any more: it is dropped. */
    public void sendMaxAtcReached(String cardId) {
        reset(NofService.getAppContext());
    }
}
