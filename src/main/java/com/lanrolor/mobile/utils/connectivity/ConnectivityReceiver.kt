/*
 * Turns each connectivity broadcast into one boolean for a single static listener. Whoever wants
 * updates assigns connectivityReceiverListener, and results are dropped while it is null.
 */
package com.lanrolor.mobile.utils.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for CONNECTIVITY_ACTION; tells the current listener whether a network is connected.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityReceiverListener?.onNetworkConnectionChanged(cm.activeNetworkInfo?.isConnected ?: false)
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Holds one listener only: assigning a new one replaces the previous one, and null
         * silences onReceive.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
