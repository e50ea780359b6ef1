/*
 * Holds a customer id and fullname, both nullable and defaulting to null.
 */
package com.lanrolor.mobile.model.response.transaction.wifinologin

data class Customer(
    val id: String? = null,
    val fullname: String? = null
)
