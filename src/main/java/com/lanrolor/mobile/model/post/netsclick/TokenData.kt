/*
 * Holds five non-null strings in one immutable data class, all required.
 */
package com.lanrolor.mobile.model.post.netsclick

data class TokenData (
        val merchant_token: String,
        val mtoken_expiry_date: String,
        val mtoken_index: String,
        val last_4_digit: String,
        val bank_fiid:String
)
