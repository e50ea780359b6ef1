/*
 * Wraps a single nullable nof_request string in a data class.
 */
package com.lanrolor.mobile.model.post.netsclick

data class NofRegisterCardBody (
    val nof_request: String?
)
