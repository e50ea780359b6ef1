/*
 * One section tab: an icon id, its label and whether it is selected.
 */
package com.lanrolor.mobile.ui.newbuy

data class Section (
    val icon: Int,
    val label: String,
    var active: Boolean
)
