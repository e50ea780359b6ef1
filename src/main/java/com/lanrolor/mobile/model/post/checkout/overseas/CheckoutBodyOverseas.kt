/*
 * Holds a card, the ordered items, payments and contact numbers for an overseas checkout.
 */
package com.lanrolor.mobile.model.post.checkout.overseas

import com.lanrolor.mobile.model.post.checkout.Item
import com.lanrolor.mobile.model.post.checkout.Payment

/**
 * phone_number is required, account_number and dt_mobile_number may be null, and
 * selected_mobile_dorm is the only var, so callers can set it after construction.
 */
data class CheckoutBodyOverseas(
    val card: String,
    val items: List<Item>,
    val payments : List<Payment>,
    val phone_number : String,
    val account_number: String?,
    val dt_mobile_number: String?,
    var selected_mobile_dorm: String = ""
)
