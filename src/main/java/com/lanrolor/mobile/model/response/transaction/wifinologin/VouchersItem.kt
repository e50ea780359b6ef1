/*
 * Holds one voucher entry; all fields default to null, so absent values read as null.
 */
package com.lanrolor.mobile.model.response.transaction.wifinologin

data class VouchersItem(
    val isRefundExpired: Boolean? = null,
    val isRefunded: Boolean? = null,
    val jsonMemberPackage: String? = null,
    val pass: String? = null,
    val id: Int? = null,
    val expired_at: String? = null
)
