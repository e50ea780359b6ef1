/*
 * Holds a company's profile as a data class, so instances compare by value across all seventeen
 * properties and change only through copy.
 */
package com.lanrolor.mobile.model.response.profile

import com.lanrolor.mobile.model.response.country.Country

/**
 * Every property is non-null, so each must be supplied when constructing.
 */
data class Company(
    val address: String,
    val country: Country,
    val disable_fin_validation: Boolean,
    val disable_idcard_validation: Boolean,
    val disable_pdpa_validation: Boolean,
    val disable_phone_validation: Boolean,
    val disable_wp_validation: Boolean,
    val hide_mvno: Boolean,
    val id: Int,
    val is_external: Boolean,
    val limit_purchase_validation: Int,
    val logo: String,
    val name: String,
    val refund_limit: Int,
    val required_settlement: Boolean,
    val slug: String,
    val time_setting: String
)
