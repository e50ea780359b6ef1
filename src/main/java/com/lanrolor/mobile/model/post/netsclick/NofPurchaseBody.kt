/*
 * Bundles amount, token data, payments, items and phone number into one immutable value.
 */
package com.lanrolor.mobile.model.post.netsclick

import com.lanrolor.mobile.model.post.checkout.Item
import com.lanrolor.mobile.model.post.checkout.Payment

import java.util.ArrayList

/**
 * Only selected_mobile_dorm has a default; payments, items and phone_number cannot be null.
 */
data class NofPurchaseBody (
        val amount: String?,
        val nof_request: String?,
        val token_data: TokenData?,
        val payments: List<Payment>,
        val selected_mobile_dorm: String? = "",
        val items:ArrayList<Item>,
        val phone_number: String
)
