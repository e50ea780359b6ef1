/*
 * Top-level usage response for one SIM, holding its identifiers, activity flags, nested packages
 * and status, deserialized by Gson.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must handle absent keys, including the nested packages
 * and status.
 */
data class UsageResponse(

	@field:SerializedName("is_active")
	val isActive: Boolean? = null,

	@field:SerializedName("sim_number")
	val simNumber: String? = null,

	@field:SerializedName("serial_number")
	val serialNumber: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("msisdn")
	val msisdn: String? = null,

	@field:SerializedName("registered_on_mobile")
	val registeredOnMobile: Boolean? = null,

	@field:SerializedName("packages")
	val packages: Packages? = null,

	@field:SerializedName("status")
	val status: Status? = null
)
