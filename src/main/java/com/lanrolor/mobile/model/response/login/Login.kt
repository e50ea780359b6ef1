/*
 * Holds the access token from a login reply, declared non-nullable.
 */
package com.lanrolor.mobile.model.response.login

data class Login(
    val access_token: String
)
