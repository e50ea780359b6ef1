/*
 * Wraps a single fcm_token string in an immutable data class.
 */
package com.lanrolor.mobile.model.post.token

data class TokenBody(
    val fcm_token: String
)
