/*
 * A dorm's nullable code and name, nested in CustIdResponse.
 */
package com.lanrolor.mobile.model.response.product

data class Dorm(
    val code: String?,
    val name: String?
)
