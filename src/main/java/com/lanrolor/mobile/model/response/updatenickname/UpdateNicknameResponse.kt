/*
 * Carries a nickname update result; update alone is non-nullable and has no default.
 */
package com.lanrolor.mobile.model.response.updatenickname

data class UpdateNicknameResponse(
    val id: String?, val nickname: String?, val msisdn: String?, val update: Boolean
)
