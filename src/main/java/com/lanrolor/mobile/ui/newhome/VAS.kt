/*
 * Holds one row's title, usage and expiry text, each empty by default.
 */
package com.lanrolor.mobile.ui.newhome

data class VAS(
    val title: String = "",
    val usage: String = "",
    val expire: String = "",
)
