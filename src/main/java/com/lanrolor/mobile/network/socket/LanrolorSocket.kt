package com.lanrolor.mobile.network.socket

import com.lanrolor.mobile.utils.AESUtils
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket

class LanrolorSocket {
    //Reconnection Attempt
    private val RECONNECTION_ATTEMPT = 10

    //Connection Timeout
    private val CONNECTION_TIMEOUT = 30000L

    private val mSocket: Socket

    init {
        val opts = IO.Options()
        opts.timeout = CONNECTION_TIMEOUT
        opts.reconnection = true
        opts.reconnectionAttempts = RECONNECTION_ATTEMPT
        opts.reconnectionDelay = 1000
        // forceNew gives each LanrolorSocket its own connection instead of reusing a shared one for
        // the same address.
        opts.forceNew = true
        opts.path = "/sock/socket.io"

        // The server address is decrypted here when the object is built. This only creates the
        // socket; it does not connect.
        mSocket = IO.socket(
            AESUtils().decrypt("2315617ADEC6611B404D9A3EA8ACD27EBDF130CE35F23421D4B53DC5A67B93B5"), opts
        )
    }

    val socket get() = mSocket
}
