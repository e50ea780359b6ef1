/*
 * Holds a code, messages, date and response time, each defaulting to zero or empty, and is
 * Parcelable through Parcelize.
 */
package com.lanrolor.mobile.model.response.temp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta (
    val code: Int = 0,
    val message: String = "",
    val message_array: MutableList<String> = mutableListOf(),
    val response_date: String = "",
    val response_time: Double = 0.00
): Parcelable
