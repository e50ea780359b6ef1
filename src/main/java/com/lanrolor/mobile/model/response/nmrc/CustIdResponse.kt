/*
 * Customer id, its Dorm, and a flag for buying other dorms' wifi.
 */
package com.lanrolor.mobile.model.response.nmrc

import com.lanrolor.mobile.model.response.product.Dorm

data class CustIdResponse(
    val can_buy_wifi_other_dorm: Boolean?,
    val customer_id: String?,
    val dorm: Dorm?
)
