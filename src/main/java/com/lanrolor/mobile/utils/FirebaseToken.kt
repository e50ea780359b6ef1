package com.lanrolor.mobile.utils

import com.orhanobut.hawk.Hawk

/**
 * The FCM token lives in Hawk under "tokenfcm", the key MyFirebaseMessagingService.onNewToken
 * writes; an empty string stands for no token yet.
 */
class FirebaseToken {
    companion object {
        private const val KEY = "tokenfcm"

        fun getToken(): String = Hawk.get(KEY, "")

        fun setToken(token: String) {
            Hawk.put(KEY, token)
        }
    }
}
