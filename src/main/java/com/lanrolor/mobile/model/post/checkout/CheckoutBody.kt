/*
 * Checkout body with card, items, payments and phone; selected_mobile_dorm defaults to empty, and
 * netsclick_transaction_id is nullable.
 */
package com.lanrolor.mobile.model.post.checkout

data class CheckoutBody(
    val card: String,
    val items: List<Item>,
    val payments: List<Payment>,
    val phone_number: String,
    val selected_mobile_dorm: String = "",
    val netsclick_transaction_id: String?
)
