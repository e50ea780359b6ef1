/*
 * Line item holding a package string, qty and swap_msisdn; backticks let the Kotlin keyword
 * package serve as a name.
 */
package com.lanrolor.mobile.model.post.checkout

data class Item(
    val `package`: String,
    val qty: Int,
    val swap_msisdn: String
)
