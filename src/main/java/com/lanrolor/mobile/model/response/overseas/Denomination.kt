/*
 * One purchasable denomination: id, name, numeric price and optional display text, parcelable.
 */
package com.lanrolor.mobile.model.response.overseas

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Denomination(
    val id: Int,
    val name: String,
    val price: Double,
    val price_text: String?
) : Parcelable
