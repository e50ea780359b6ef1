/*
 * Keeps the app in the foreground with a low-importance notification and asks the system to
 * restart the service if it is killed. Swiping the app's task away from recents calls stopSelf,
 * which leads to onDestroy, where Preferences.removeAds runs before the service is torn down.
 */
package com.lanrolor.mobile.utils.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.persistence.Preferences

class OnClearFromRecentService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }
    
    companion object {
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "channel_01"
        private const val CHANNEL_NAME = "dicoding channel"
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification must be built before startForeground posts it. On Oreo and later,
        // building it also creates its channel.
        startForeground(NOTIFICATION_ID, buildNotification())
        // START_STICKY has the system recreate the service after it is killed, calling this again
        // with a null intent.
        return START_STICKY
    }
    
    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Lanrolor")
            .setContentText("Lanrolor App is Loading")
            .setSmallIcon(R.mipmap.ic_launcher_lanrolor)
        
        // If on Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists keeps the existing channel, so building
            // the notification on every start does not duplicate it.
            val channel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = CHANNEL_NAME
            builder.setChannelId(CHANNEL_ID)
            manager.createNotificationChannel(channel)
        }
        return builder.build()
    }
    
    override fun onDestroy() {
        Log.d("cacad", "destroy")
        // This runs on every destroy, whether it comes from task removal or from any other stop.
        Preferences.removeAds()
        super.onDestroy()
    }
    
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("cacad", "remove")
        stopSelf()
    }
}
