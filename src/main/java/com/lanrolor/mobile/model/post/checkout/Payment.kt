/*
 * Payment entry that pairs a Double amount with a method string.
 */
package com.lanrolor.mobile.model.post.checkout

data class Payment(
    val amount: Double,
    val method: String
)
