/*
 * Describes one plan entry, with its bundle ids, package name, validity text, icon and usage
 * lists, mapped from JSON by Gson.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

/**
 * The "BundleId" and "bundle_id" keys go into separate fields. Any key missing from the JSON
 * leaves its field null, and list elements may be null too.
 */
data class PlansItem(

	@field:SerializedName("BundleId")
	val bundleIdCapital: Int? = null,

	@field:SerializedName("package")
	val jsonMemberPackage: String? = null,

	@field:SerializedName("valid_until")
	val validUntil: String? = null,

	@field:SerializedName("full_usages")
	val fullUsages: List<FullUsagesItem?>? = null,

	@field:SerializedName("valid_until_formatted")
	val validUntilFormatted: String? = null,

	@field:SerializedName("bundle_id")
	val bundleId: Int? = null,

	@field:SerializedName("last_update")
	val lastUpdate: String? = null,

	@field:SerializedName("BundleAssignId")
	val bundleAssignId: Int? = null,

	@field:SerializedName("package_icon")
	val packageIcon: String? = null,

	@field:SerializedName("usages")
	val usages: List<UsagesItem?>? = null
)
