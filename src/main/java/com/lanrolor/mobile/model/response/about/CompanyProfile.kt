/*
 * Groups a company's id, description, logo, phone and help centre number, all as plain strings.
 */
package com.lanrolor.mobile.model.response.about

data class CompanyProfile(
    val description: String,
    val help_centre_number: String,
    val id: String,
    val logo: String,
    val phone: String
)
