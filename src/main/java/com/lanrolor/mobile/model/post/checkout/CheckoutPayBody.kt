/*
 * Checkout body with no card field; phone_number defaults to null, and dorm and customer default
 * to empty.
 */
package com.lanrolor.mobile.model.post.checkout

data class CheckoutPayBody(
    val items: List<Item>,
    val payments: List<Payment>,
    val phone_number: String? = null,
    val selected_mobile_dorm: String = "",
    val customer: String = "",
)
