/*
 * Holds a notification's title, short text and full text; every field has a default, so any may be
 * omitted.
 */
package com.lanrolor.mobile.model.response.fcm

data class MessageNotificationFCM(

    val title: String = "",
    val short_message: String = "",
    val message: String = "",
    )
