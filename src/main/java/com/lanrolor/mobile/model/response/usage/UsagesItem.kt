/*
 * Holds one entry of a usage response as Gson reads it from JSON. Each property is filled from the
 * key named in its SerializedName annotation, so the Kotlin name can change freely but the
 * annotation string must match the JSON key.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 * Only used and assign are numbers (Float); ids and dates stay unparsed strings.
 */
data class UsagesItem(
    @SerializedName("unit_icon")
    val unitIcon: String? = null,
    @SerializedName("first_color")
    val firstColor: String? = null,
    @SerializedName("BundleUsageId")
    val bundleUsageId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("used")
    val used: Float? = null,
    @SerializedName("available_text_home")
    val availableTextHome: String? = null,
    @SerializedName("rest_data")
    val restData: String? = null,
    @SerializedName("BundleDefinitionId")
    val bundleDefinitionId: String? = null,
    @SerializedName("available_text")
    val availableText: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("valid_until")
    val validUntil: String? = null,
    @SerializedName("second_color")
    val secondColor: String? = null,
    @SerializedName("icon_inactive")
    val iconInactive: String? = null,
    @SerializedName("valid_until_real")
    val validUntilReal: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("unit_id")
    val unitId: String? = null,
    @SerializedName("assign")
    val assign: Float? = null,
    @SerializedName("icon_home")
    val iconHome: String? = null
)
