/*
 * Wraps a response as an integer status, an untyped error value and a list of SocketNumber
 * entries.
 */
package com.lanrolor.mobile.model.response.golden

data class BookedNumber(
    val error: Any,
    val response: List<SocketNumber>,
    val status: Int
)
