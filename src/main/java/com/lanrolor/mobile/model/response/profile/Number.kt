/*
 * Holds a number with SIM details and a nullable customer; the four Boolean flags are mutable vars
 * defaulting to false.
 */
package com.lanrolor.mobile.model.response.profile

data class Number(
    val id: Int,
    var is_active: Boolean = false,
    val msisdn: String,
    var registered_on_mobile: Boolean = false,
    var is_active_on_mobile: Boolean = false,
    val serial_number: String,
    val sim_number: String,
    var is_ready_delete: Boolean = false,
    var customer: Customer?
)
