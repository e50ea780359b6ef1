/*
 * Records one overall consent flag plus separate opt-in flags for email, phone and text.
 */
package com.lanrolor.mobile.model.post.pdpa

data class PDPABody(
    val is_consent: Boolean,
    val receive_email: Boolean,
    val receive_phone: Boolean,
    val receive_text: Boolean
)
