/*
 * Holds a customer's id and names, each of which may be null.
 */
package com.lanrolor.mobile.model.response.profile

data class Customer(
    val id: String?,
    val fullname: String?,
    val nickname: String?
)
