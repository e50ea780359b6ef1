/*
 * Carries one profile record: plain account fields plus nested Type, Status, Dorm, Nationality and
 * number objects, with data-class equality and copy.
 */
package com.lanrolor.mobile.model.response.profile

/**
 * Var fields such as dorm, numbers and phone can be reassigned after construction, defaulted ones
 * may be left out, and active_plan, typed Any, has no fixed shape.
 */
data class Profile(
    val active_plan: Any,
    val company: String,
    val gender: String,
    val type: Type,
    var dorm: Dorm?,
    val fullname: String,
    val id: Int,
    val is_mobile: Boolean,
    var is_wifi: Boolean,
    val mvno_first_number: MvnoFirstNumber,
    val number_id: String,
    var numbers: List<Number>,
    var pdpa_detail: PdpaDetail?,
    val nationality: Nationality,
    val pdpa_signature: String,
    var phone: String = "",
    var phone_id: Int = 0,
    val slug: String,
    val image: String,
    val username: String,
    val email: String,
    val date_of_birth: String,
    val status: Status,
    val wp_number: String,
    var customer_type: String,
    var total_cards: Int = 0,
    var latest_expired_plan: String? = null,
    var can_buy_wifi_other_dorm: Boolean? = false
)
