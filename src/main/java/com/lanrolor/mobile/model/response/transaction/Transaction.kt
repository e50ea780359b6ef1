/*
 * Holds one transaction record as a Parcelable value, so it can travel between Android components
 * inside an Intent or Bundle.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null except the two status strings, which default to empty, so callers
 * may supply any subset.
 */
@Parcelize
data class Transaction(
    val customer: Customer? = null,
    val id: String? = null,
    val is_refunded: Boolean? = null,
    val is_voided: Boolean? = null,
    val item: List<Item>? = null,
    val currency: Currency? = null,
    val refund_expired: String? = null,
    val total: String? = null,
    val totalCash: Int? = null,
    val totalNets: Int? = null,
    val via: String? = null,
    val transaction_date: String? = null,
    val transaction_via: String? = null,
    val transaction_type: Int? = null,
    val user: User? = null,
    val void_expired: Boolean? = null,
    val status_description: String = "",
    val status_type: String = "",
) : Parcelable
