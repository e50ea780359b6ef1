/*
 * Holds one bundle record from a transaction response as plain values.
 */
package com.lanrolor.mobile.model.response.transaction

data class Bundle(
    val bundle_id: Int,
    val bundle_name: String,
    val data_upsize: Boolean,
    val id: String
)
