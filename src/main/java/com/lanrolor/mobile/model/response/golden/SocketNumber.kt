/*
 * Links an msisdn to a user, both held as plain strings.
 */
package com.lanrolor.mobile.model.response.golden

data class SocketNumber(
    val msisdn: String,
    val user: String
)
