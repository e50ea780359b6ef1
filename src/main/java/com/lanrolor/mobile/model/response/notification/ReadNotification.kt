/*
 * Holds a single read flag returned for a notification.
 */
package com.lanrolor.mobile.model.response.notification

data class ReadNotification(val read : Boolean)
