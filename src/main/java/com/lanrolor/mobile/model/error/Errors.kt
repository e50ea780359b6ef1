/*
 * Error details: an integer code, a message, a response date string and a Double response time.
 */
package com.lanrolor.mobile.model.error

data class Errors(
    val code: Int,
    val message: String,
    val response_date: String,
    val response_time: Double
)
