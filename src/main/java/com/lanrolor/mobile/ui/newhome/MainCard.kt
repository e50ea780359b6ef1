/*
 * Immutable card model holding expiry text, three title and usage pairs, and indicator text with
 * maximum and current values, all defaulting to empty or zero.
 */
package com.lanrolor.mobile.ui.newhome

data class MainCard(
    val expire: String = "",
    val titleOne: String = "",
    val usageOne: String = "",
    val titleTwo: String = "",
    val usageTwo: String = "",
    val titleThree: String = "",
    val usageThree: String = "",
    val indicatorText: String = "",
    val indicatorMax: Int = 0,
    val indicatorNow: Int = 0
)
