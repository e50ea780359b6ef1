/*
 * Describes one page of a paged list: page numbers, item range, counts and page URLs, each
 * defaulting to zero or empty.
 */
package com.lanrolor.mobile.model.response.temp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be placed in a Bundle.
 */
@Parcelize
data class Pagination (
    val current_page: Int = 0,
    val first_page_url: String = "",
    val from: Int = 0,
    val last_page: Int = 0,
    val last_page_url: String = "",
    val next_page_url: String = "",
    val path: String = "",
    val per_page: Int = 0,
    val prev_page_url: String = "",
    val to: Int = 0,
    val total: Int = 0
): Parcelable
