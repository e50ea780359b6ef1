/*
 * A phone package's recurring-renewal state; is_recuring is a var, so it can be changed on the
 * object itself.
 */
package com.lanrolor.mobile.model.response.renewal

data class Recuring(
    val avaialble_for_recurring: Boolean,
    val detail: String?,
    var is_recuring: Boolean,
    val `package`: String,
    val package_id: Int,
    val phone_id: Int,
    val price: String,
    val price_text: String,
    val valid_from: String,
    val valid_until: String,
    val will_start: String
)
