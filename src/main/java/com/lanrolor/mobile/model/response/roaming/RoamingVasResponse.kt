package com.lanrolor.mobile.model.response.roaming

import com.lanrolor.mobile.model.response.product.Product

/**
 * Every field has a default so Gson builds it through the no-argument constructor; products stay
 * null until the group is first expanded, and loading until its products arrive.
 */
data class RoamingVasResponse(
    val id: String? = null,
    val category: String? = null,
    val description: String? = null,
    var products: ArrayList<Product>? = null,
    var expanded: Boolean = false,
    var loading: Boolean = true
)
