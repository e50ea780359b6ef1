/*
 * Bundles an OTP and phone with dorm, client credentials and grant type into one immutable value.
 */
package com.lanrolor.mobile.model.post.otp

data class VerifyOTPBody(
    val client_id: Int,
    val client_secret: String,
    val dorm: String,
    val grant_type: String,
    val otp: String,
    val phone: String
)
