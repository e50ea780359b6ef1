package com.lanrolor.mobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.lanrolor.mobile.LanrolorApplication
import java.math.BigDecimal
import java.math.RoundingMode

class Utils {
    companion object {

        fun isNetworkConnected(): Boolean {
            val cm = LanrolorApplication.applicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo?.isConnected ?: false
        }

        @SuppressLint("HardwareIds")
        fun getDeviceId(ctx: Context): String? =
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)

        /**
         * The NOF SDK takes the amount in cents as whole digits, for example "12.5" gives "1250".
         */
        fun convertIntoNofFormat(amount: String): String =
            BigDecimal(amount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString()

        /**
         * Html.fromHtml leaves line breaks and spaces around the text; this cuts them off both ends
         * and keeps the spans.
         */
        fun trimStartEndWhitespaceHTML(s: CharSequence): CharSequence {
            var start = 0
            var end = s.length
            while (start < end && Character.isWhitespace(s[start])) start++
            while (end > start && Character.isWhitespace(s[end - 1])) end--
            return s.subSequence(start, end)
        }

        @JvmName("trimStartEndWhitespaceHTMLExt")
        fun CharSequence.trimStartEndWhitespaceHTML(): CharSequence = trimStartEndWhitespaceHTML(this)
    }
}
