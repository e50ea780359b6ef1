/*
 * Holds one entry of a plan's full_usages list, which Gson reads from JSON. Keys map to properties
 * through SerializedName, the used and assign amounts parse as Float, and the ids and most other
 * values stay strings.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor and an absent key
 * keeps its default. That default is null for each property except isData, which defaults to false
 * and is the only non-nullable property.
 */
data class FullUsagesItem(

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
    val iconHome: String? = null,

    @SerializedName("is_data")
    val isData: Boolean = false,
)
