/*
 * Holds one overseas category name, declared non-nullable.
 */
package com.lanrolor.mobile.model.response.overseas

data class CategoryOverseas(
    val category: String
)
