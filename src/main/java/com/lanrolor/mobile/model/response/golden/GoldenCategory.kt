/*
 * Describes one category by id, name and slug, with its price kept as a String rather than a
 * number.
 */
package com.lanrolor.mobile.model.response.golden

data class GoldenCategory(
    val id: Int,
    val name: String,
    val price: String,
    val slug: String,
)
