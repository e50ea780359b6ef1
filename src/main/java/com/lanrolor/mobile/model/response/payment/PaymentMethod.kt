package com.lanrolor.mobile.model.response.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Cards from the server fill the card fields; the Netsclick row is built locally with
 * provider_name, last4_digit, status and expired_date, which are the row's brand, last digits,
 * netsclick flag and expiry.
 */
@Parcelize
data class PaymentMethod(
    val id: String? = null,
    val brand: String? = null,
    val last_digits: String? = null,
    val expiry_date: String? = null,
    val expiration_month: Int? = null,
    val expiration_year: Int? = null,
    val name: String? = null,
    val postal_code: String? = null,
    var is_default: Boolean = false,
    val is_netsclick: Boolean = false,
    var ready_to_default: Boolean = false
) : Parcelable {
    constructor(provider_name: String?, last4_digit: String?, status: Boolean, expired_date: String?) :
        this(brand = provider_name, last_digits = last4_digit, is_netsclick = status, expiry_date = expired_date)
}
