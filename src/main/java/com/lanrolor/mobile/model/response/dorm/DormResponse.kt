/*
 * A dorm's code and name, either of which may be null.
 */
package com.lanrolor.mobile.model.response.dorm

data class DormResponse(
    val code: String?,
    val name: String?
)
