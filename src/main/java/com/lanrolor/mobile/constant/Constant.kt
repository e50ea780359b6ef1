/*
 * Holds app-wide constants in a companion object: compile-time feature flags, Intent extra keys,
 * request and result codes and FCM topic names, plus a few values that are decrypted from hex
 * strings through AESUtils each time they are read. Each property form, such as baseUrl, just
 * calls its matching getter function, and @get:JvmName gives it a distinct JVM getter name so it
 * does not clash with the explicit function of the same name.
 */
package com.lanrolor.mobile.constant

import com.lanrolor.mobile.utils.AESUtils

class Constant {

    companion object {

        const val FEATURE_ADS_RECORD = false
        const val FEATURE_OTP_SMS_READER = false
        const val FEATURE_OTP_SMS_RESEND_COUNTDOWN = false

        private val lorrevexId = "YOUR_LORREVEX_APP_ID"
        private val lorrevexKey = "YOUR_LORREVEX_APP_KEY"

        /**
         * A fresh AESUtils is built and the string decrypted on every call, and nothing is cached,
         * so each read repeats the work.
         */
        fun getOmiseKey() = AESUtils().decrypt("8A81385A29BC157287E2261DECD59769F46D5DA1136705F7C26EAEC10B042BE0")
        @get:JvmName("omiseKeyProperty") val omiseKey get() = getOmiseKey()

        fun getBaseUrl() = AESUtils().decrypt("E2AEACA7229DBAC42B2C323E89A59C1CF70BBE3D1D5B1F235295099C058562A2")
        @get:JvmName("baseUrlProperty") val baseUrl get() = getBaseUrl()

        fun getClientSecret() = AESUtils().decrypt("4C81DBFE1001CE001FEB189415B9109B0800D5981D6F63CD06A2151E70DFA133014A63AAA12124D17523E2E4BDA00583")
        @get:JvmName("clientSecretProperty") val clientSecret get() = getClientSecret()

        /**
         * Plain concatenation adds no separator, so the decrypted base URL must end with a slash
         * for the page to land under that path.
         */
        fun getFreeWifi() = getBaseUrl() + "free-wifi.html"
        @get:JvmName("freeWifiProperty") val freeWifi get() = getFreeWifi()

        fun getLORREVEX_ID(): String = lorrevexId
        fun getLORREVEX_KEY(): String = lorrevexKey

        const val DORM = "TEST"

        const val CLIENT_ID = 3
        const val GRANT_TYPE = "password"

        const val FCM_TOPIC_BLAST = "dev-blast-notif"
        const val FCM_TOPIC_SPECIFIC_NUMBER = "dev-specific-number-"

        const val REQUEST_CC = 10

        const val INTENT_TITLE = "urlWebviewTitle"
        const val INTENT_WEBVIEW = "urlWebview"
        const val INTENT_PHONE = "phoneNumber"
        const val INTENT_ISNOLOGIN = "isNoLogin"
        const val INTENT_PDPA = "pdpaConsent"
        const val INTENT_NOTIFICATION_ID = "pushNotificationID"
        const val INTENT_DASHBOARD_MENU = "dashboardMenu"
        const val INTENT_PLAN_SELECTION = "planSelection"
        const val INTENT_EDIT_CARD = "cardId"
        const val INTENT_REQUEST_NUMBER = "successRequestNumber"

        const val INTENT_SWAP_NUMBER = "swapNumber"
        const val INTENT_ADD_ITEMS = "addItems"
        const val RECURING_PLAN = "plan"
        const val RECURING_VAS = "vas"

        const val RESULT_INTENT_ADD_CARD_CODE = 100
        const val RESULT_INTENT_LANGUAGE = 111

    }
}
