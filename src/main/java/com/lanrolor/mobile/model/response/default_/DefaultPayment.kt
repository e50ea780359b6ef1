/*
 * Reports whether the account already has a default payment card.
 */
package com.lanrolor.mobile.model.response.default_

data class DefaultPayment(
    val has_default_card: Boolean
)
