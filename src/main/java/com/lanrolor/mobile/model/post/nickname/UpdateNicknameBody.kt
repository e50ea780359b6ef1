/*
 * Holds a nickname together with the msisdn it belongs to, as one immutable value.
 */
package com.lanrolor.mobile.model.post.nickname

data class UpdateNicknameBody(
    val nickname: String,
    val msisdn: String
)
