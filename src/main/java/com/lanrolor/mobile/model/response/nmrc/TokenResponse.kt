/*
 * Holds a single nullable token string from a token request.
 */
package com.lanrolor.mobile.model.response.nmrc

data class TokenResponse(
    val token: String?
)
