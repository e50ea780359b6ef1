/*
 * Stand-in for the LorreVex live chat SDK entry point (not served by any registry): keeps the app
 * context and the chat database, signs the user in locally, opens the chat page of the app's own
 * server in TAPWebBrowserActivity and clears the stored chat contacts.
 */
package io.lorrevex.taptalklive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.lanrolor.mobile.constant.Constant;

import io.lorrevex.LorreVex.Data.TAPDatabase;
import io.lorrevex.LorreVex.Model.TAPUserModel;
import io.lorrevex.LorreVex.View.Activity.TAPWebBrowserActivity;
import io.lorrevex.taptalklive.Listener.LorreVexLiveListener;
import io.lorrevex.taptalklive.Listener.TTLCommonListener;

public class LorreVexLive {
    private static Context appContext;
    private static TAPDatabase database;

    public static void init(Context context, String apiKey, int iconRes, String appName, LorreVexLiveListener listener) {
        appContext = context.getApplicationContext();
        database = Room.databaseBuilder(appContext, TAPDatabase.class, "lorrevex_live.db").allowMainThreadQueries().build();
    }

    /** Stores the signed-in user as a chat user (keyed by e-mail) and reports success. */
    public static void authenticateUser(String fullName, String email, TTLCommonListener listener) {
        TAPUserModel user = new TAPUserModel();
        user.setUserID(email);
        user.setFullname(fullName);
        user.setEmail(email);
        database.myContactDao().insert(user);
        listener.onSuccess("User authenticated");
    }

    /** Opens "chat.html" under the app's base URL; a null context falls back to the app context. */
    public static void openLorreVexLiveView(Context context) {
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, TAPWebBrowserActivity.class)
                .putExtra(TAPWebBrowserActivity.EXTRA_URL, Constant.Companion.getBaseUrl() + "chat.html");
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public static void clearAllTapLiveData() {
        database.myContactDao().deleteAllContact();
    }
}
