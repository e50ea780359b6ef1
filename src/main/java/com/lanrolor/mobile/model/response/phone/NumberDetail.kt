/*
 * Immutable pair holding a phone string and an sn string.
 */
package com.lanrolor.mobile.model.response.phone

data class NumberDetail(val phone: String, val sn: String)
