/*
 * Plain data holder for a status with a numeric id, name and slug.
 */
package com.lanrolor.mobile.model.response.promo

data class Status(
    val id: Int,
    val name: String,
    val slug: String
)
