/*
 * Carries the same six fields as Phone, plus a packages list of Usages and an optional
 * latest_expired_plan.
 */
package com.lanrolor.mobile.model.response.phone

/**
 * latest_expired_plan defaults to null, so callers may leave it out.
 */
data class PhoneDetail(val id: Int,
                       val is_active: Boolean,
                       val msisdn: String,
                       val registered_on_mobile: Boolean,
                       val serial_number: String,
                       val sim_number: String,
                       val packages: List<Usages>,
                       val latest_expired_plan: String? = null
)
