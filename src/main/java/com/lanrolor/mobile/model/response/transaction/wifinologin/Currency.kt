/*
 * Plain holder for currency fields, all nullable and null by default.
 */
package com.lanrolor.mobile.model.response.transaction.wifinologin

data class Currency(
    val code: String? = null,
    val symbolCode: String? = null,
    val name: String? = null,
    val id: Int? = null
)
