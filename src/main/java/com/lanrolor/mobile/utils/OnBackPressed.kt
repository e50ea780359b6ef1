package com.lanrolor.mobile.utils

/**
 * For fragments that handle back themselves: returns true when the press was consumed.
 */
interface OnBackPressed {
    fun onBackPressed(): Boolean
}
