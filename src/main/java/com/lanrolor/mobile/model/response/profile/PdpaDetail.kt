package com.lanrolor.mobile.model.response.profile

/**
 * Unlike the other profile models, id here is a String, not an Int. sign_date is kept as unparsed
 * text.
 */
data class PdpaDetail(
    val id: String,
    val is_consent: Boolean,
    val receive_email: Boolean,
    val receive_phone: Boolean,
    val receive_text: Boolean,
    val sales: String,
    val sign_date: String
)
