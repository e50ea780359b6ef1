/*
 * Holds one plan entry that Gson reads from a JSON response. Each JSON key maps to a property
 * through its SerializedName annotation, and the plan carries two nested usage lists.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key leaves it null. The keys
 * BundleId and bundle_id are distinct and fill two separate properties.
 */
data class BasePlansItem(
    @SerializedName("BundleId")
    val bundleIdCapital: Int? = null,

    @SerializedName("package")
    val jsonMemberPackage: String? = null,

    @SerializedName("valid_until")
    val validUntil: String? = null,

    @SerializedName("full_usages")
    val fullUsages: List<FullUsagesItem>? = null,

    @SerializedName("valid_until_formatted")
    val validUntilFormatted: String? = null,

    @SerializedName("bundle_id")
    val bundleId: Int? = null,

    @SerializedName("last_update")
    val lastUpdate: String? = null,

    @SerializedName("BundleAssignId")
    val bundleAssignId: Int? = null,

    @SerializedName("package_icon")
    val packageIcon: String? = null,

    @SerializedName("usages")
    val usages: List<UsagesItem>? = null

)
