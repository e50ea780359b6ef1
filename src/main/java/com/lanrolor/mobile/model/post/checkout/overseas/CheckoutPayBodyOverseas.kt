/*
 * Carries the same checkout fields as CheckoutBodyOverseas but without card.
 */
package com.lanrolor.mobile.model.post.checkout.overseas

import com.lanrolor.mobile.model.post.checkout.Item
import com.lanrolor.mobile.model.post.checkout.Payment

/**
 * Unlike the checkout body, selected_mobile_dorm here is a val, so it cannot change once the
 * object is built.
 */
data class CheckoutPayBodyOverseas(
    val items: List<Item>,
    val payments : List<Payment>,
    val phone_number : String,
    val account_number: String?,
    val dt_mobile_number: String?,
    val selected_mobile_dorm: String = ""
)
