/*
 * Holds the card and cvc strings for a payment request.
 */
package com.lanrolor.mobile.model.post.checkout

data class PaymentPayBody(
    val card: String,
    val cvc: String,
)
