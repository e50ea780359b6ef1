/*
 * Plain data holder for a promo's image, title and content text.
 */
package com.lanrolor.mobile.model.response.promo

data class Promo(
    val image: String,
    val title: String,
    val content: String
)
