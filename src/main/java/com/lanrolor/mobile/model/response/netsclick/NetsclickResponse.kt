/*
 * A Netsclick reply: response codes, purchase id and an optional TokenData, all nullable.
 */
package com.lanrolor.mobile.model.response.netsclick

import com.lanrolor.mobile.model.post.netsclick.TokenData

data class NetsclickResponse(
    val nof_response: String?,
    val purchase_id: String?,
    val response_code: String?,
    val token_data: TokenData?
)
