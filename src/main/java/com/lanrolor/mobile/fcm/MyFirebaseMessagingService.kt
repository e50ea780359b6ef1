/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is shown as a system
 * notification unless the stored notification setting has is_app turned off, and tapping it opens
 * either the splash screen or the notification detail screen, depending on whether a stored
 * profile exists. A refreshed token is saved in Hawk and posted with the device id on an IO
 * thread. Settings, profile and language all come from the shared Preferences object, and a helper
 * parses a language-keyed JSON payload into a MessageNotificationFCM.
 */
package com.lanrolor.mobile.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.model.response.fcm.MessageNotificationFCM
import com.lanrolor.mobile.model.response.temp.ResponseObject
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.notifications.DetailNotificationAct
import com.lanrolor.mobile.ui.splash.SplashAct
import com.lanrolor.mobile.utils.FirebaseToken
import com.lanrolor.mobile.utils.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        // Skip when in-app notifications are turned off in the settings
        if (Preferences.settingNotifications != null && !Preferences.settingNotifications!!.is_app)
            return

        val data = remoteMessage.data
        // A missing "id" key gives null, and toString() turns that into the text "null" instead of
        // failing, so the id passed on is never null.
        val id = data["id"].toString()
        // Data-only messages carry no notification payload, so title and body are null for them.
        val title: String? = remoteMessage.notification?.title
        val text: String? = remoteMessage.notification?.body

        showNotification(title, text, id)


    }


    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The token is stored before the network call, so it is kept locally even if the upload
        // fails.
        Hawk.put("tokenfcm", s)

        val service = NetworkModule.create()
        // The device id is force-unwrapped, so a null id throws here. The request runs on
        // Schedulers.io, and both its response and any error are discarded.
        service.postUpdateFCMToken(s, Utils.getDeviceId(this)!!)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {  }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response:ResponseObject<*> -> }, { error:Throwable ->  })
    }

    fun showNotification(title: String?, textBody: String?, id: String) {
        // With no stored profile, the tap opens SplashAct. Otherwise it opens
        // DetailNotificationAct in a fresh task, with the message id and the "NOTIF" menu marker
        // as extras.
        val intent =
            if (Preferences.profileResponse == null) {
                // CLEAR_TOP with SINGLE_TOP brings an existing SplashAct in the task to the front,
                // clearing anything above it, instead of stacking a new copy.
                Intent(this, SplashAct::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }

            } else
                Intent(
                    this,
                    DetailNotificationAct::class.java
                ).putExtra(Constant.INTENT_DASHBOARD_MENU, "NOTIF")
                    .putExtra(Constant.INTENT_NOTIFICATION_ID, id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, so its extras are replaced by the latest message's. FLAG_ONE_SHOT lets it
        // fire only once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = getString(R.string.default_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_lanrolor)
            .setContentTitle(title)
            .setContentText(textBody)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. There the channel's settings, not the builder's
        // setSound, decide the sound, while older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel =
                NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = "Lanrolor app"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)

            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setShowBadge(false)

            notificationBuilder.setChannelId(channelId)
            // Re-creating an existing channel with this id changes at most its name and
            // description, so edits to lights or vibration above do not reach devices where the
            // channel already exists.
            notificationManager.createNotificationChannel(channel)
        }

        // Every notification uses id 0, so each new one replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {

        fun getToken(): String = FirebaseToken.getToken()
    }

    /**
     * Expects an object keyed by language code, each value holding a JSON object with title,
     * message and short_message. Only the entry for the stored language is parsed.
     */
    fun parseResponseNotification(json: String): MessageNotificationFCM {
        var notification = MessageNotificationFCM()
        val obj = JSONObject(json)
        val iterator: Iterator<*> = obj.keys()

        // Falls back to "en" when no language is stored. If no key matches, the loop ends and the
        // empty MessageNotificationFCM() created above is returned.
        val lang =
            if (Preferences.language != null) Preferences.language.toString() else "en"


        while (iterator.hasNext()) {
            val currentDynamicKey = iterator.next() as String
            if (currentDynamicKey == lang) {

                val currentDynamicValue = obj.optString(currentDynamicKey)
                val itemObj = JSONObject(currentDynamicValue)
                // JSONObject.get throws JSONException for a missing key, so all three fields must
                // be present in the matched entry.
                val title = itemObj["title"].toString()
                val message = itemObj["message"].toString()
                val short_message = itemObj["short_message"].toString()
                // The constructor takes short_message before message, not in the order the fields
                // are read.
                notification = MessageNotificationFCM(title, short_message, message)
                break
            }

        }
        return notification
    }
}
