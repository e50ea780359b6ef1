/*
 * Nullable voucher fields, each defaulting to null when absent.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Voucher can pass through Bundles and Intents.
 */
@Parcelize
data class Voucher(
    val id: String? = null,
    val `package`: String? = null,
    val pass: String? = null,
    val is_refunded: Boolean? = null,
    val is_refund_expired: Boolean? = null,
    val expired_at: String? = null
) : Parcelable
