/*
 * Card request body that pairs the token_omise string with the cvc string.
 */
package com.lanrolor.mobile.model.post.card

data class AddCardBody(
    val token_omise: String,
    val cvc: String
)
