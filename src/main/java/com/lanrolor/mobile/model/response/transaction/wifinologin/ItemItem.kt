/*
 * One line of a transaction: price and qty stay strings, with its own Currency and vouchers.
 */
package com.lanrolor.mobile.model.response.transaction.wifinologin

/**
 * The vouchers list and each element in it may be null.
 */
data class ItemItem(
    val jsonMemberPackage: String? = null,
    val phone: String? = null,
    val price: String? = null,
    val qty: String? = null,
    val `package`: String? = null,
    val currency: Currency? = null,
    val vouchers: List<VouchersItem?>? = null
)
