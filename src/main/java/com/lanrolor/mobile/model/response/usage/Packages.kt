/*
 * Groups a usage response's addon, plan and base-plan lists, which Gson fills from the matching
 * JSON keys.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

data class Packages(

	@field:SerializedName("addons")
	val addons: List<AddonsItem?>? = null,

	@field:SerializedName("plans")
	val plans: List<PlansItem?>? = null,

	@field:SerializedName("base_plans")
	val basePlans: List<BasePlansItem?>? = null
)
