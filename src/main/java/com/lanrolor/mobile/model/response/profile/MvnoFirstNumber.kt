/*
 * Immutable record tying a customer_id to an msisdn, SIM and serial number; old_msisdn and
 * updated_by are typed Any.
 */
package com.lanrolor.mobile.model.response.profile

data class MvnoFirstNumber(
    val created_at: String,
    val customer_id: String,
    val id: Int,
    val is_active: Boolean,
    val msisdn: String,
    val old_msisdn: Any,
    val registered_on_mobile: Boolean,
    val serial_number: String,
    val sim_number: String,
    val updated_at: String,
    val updated_by: Any
)
