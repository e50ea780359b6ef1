/*
 * Carries one history entry: an Int image plus title, date and price text.
 */
package com.lanrolor.mobile.model.response.history

data class History(
        val image: Int,
        val title: String,
        val date: String,
        val price: String
)
