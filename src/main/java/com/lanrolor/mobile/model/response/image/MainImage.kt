/*
 * Maps an object of image strings onto Kotlin fields through Gson's @SerializedName, because the
 * source keys contain hyphens that cannot be Kotlin identifiers.
 */
package com.lanrolor.mobile.model.response.image

import com.google.gson.annotations.SerializedName

/**
 * The six var fields default to null and may be left out, while the four vals without defaults
 * (both golden-number entries, product_not_found and thank_you) must be supplied when constructing
 * in Kotlin.
 */
data class MainImage(
        @SerializedName("eremit")
        var eremit: String? = null,
        @SerializedName("product-roaming")
        var product_roaming: String? = null,
        @SerializedName("overseas-bill")
        var overseas_bill: String? = null,
        @SerializedName("buy")
        var buy: String? = null,
        @SerializedName("golden-number-banner")
        val golden_number_banner: String,
        @SerializedName("golden-number-buy-page")
        val golden_number_buy_page: String,
        @SerializedName("otp")
        var otp: String? = null,
        @SerializedName("product-not-found")
        val product_not_found: String,
        @SerializedName("statistic")
        var statistic: String? = null,
        @SerializedName("thank-you")
        val thank_you: String
)
