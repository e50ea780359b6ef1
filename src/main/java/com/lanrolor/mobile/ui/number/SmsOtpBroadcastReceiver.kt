/*
 * Handles SMS Retriever broadcasts. On a success status it passes the first six-digit run in the
 * message to the injected listener, and on a timeout it calls onOTPTimeOut. Other statuses are
 * ignored, and without a listener nothing is reported.
 */
package com.lanrolor.mobile.ui.number

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsOtpBroadcastReceiver : BroadcastReceiver() {
    private var otpListener: OTPListener? = null

    fun injectOTPListener(otpListener: OTPListener?) {
        this.otpListener = otpListener
    }

    interface OTPListener {
        fun onOTPReceived(otp: String)

        fun onOTPTimeOut()
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The !! makes a broadcast without extras or without a status throw instead of being
            // skipped.
            val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?

            when (smsRetrieverStatus!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val otpSMS = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                    val pattern = Pattern.compile("\\d{6}")
                    val matcher = pattern.matcher(otpSMS!!)
                    if (matcher.find()) {
                        otpListener?.onOTPReceived(matcher.group())
                    }
                }

                CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
            }
        }
    }
}
