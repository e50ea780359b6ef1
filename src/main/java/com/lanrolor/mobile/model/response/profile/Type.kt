/*
 * Holds a profile type as an id, name and slug, compared by value.
 */
package com.lanrolor.mobile.model.response.profile

data class Type(
    val id: Int,
    val name: String,
    val slug: String
)
