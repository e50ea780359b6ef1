/*
 * Holds a dorm record nesting a full Company and its own Country, with a required_settlement flag
 * separate from the company's.
 */
package com.lanrolor.mobile.model.response.profile

import com.lanrolor.mobile.model.response.country.Country

data class Dorm(
    val address: String,
    val code: String,
    val company: Company,
    val country: Country,
    val id: Int,
    val name: String,
    val postal_code: String,
    val required_settlement: Boolean,
    val settlement_type: String,
    val status_dorm: String,
    val status_id: Int
)
