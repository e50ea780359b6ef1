/*
 * Plain data holder for a currency's code, numeric id and name.
 */
package com.lanrolor.mobile.model.response.promo

data class Currency(
    val code: String,
    val id: Int,
    val name: String
)
