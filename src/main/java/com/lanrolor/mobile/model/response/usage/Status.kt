/*
 * Holds a usage response's status name and type, either of which may be null.
 */
package com.lanrolor.mobile.model.response.usage

import com.google.gson.annotations.SerializedName

data class Status(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
