/*
 * Holds an id and two boolean flags, is_app and is_email.
 */
package com.lanrolor.mobile.model.response.settings

data class NotificationSettings (
    val id: Int,
    val is_app: Boolean,
    val is_email: Boolean
)
