/*
 * Immutable id, name and slug triple; equality compares all three fields.
 */
package com.lanrolor.mobile.model.response.profile

data class Nationality(
    val id: Int,
    val name: String,
    val slug: String
)
