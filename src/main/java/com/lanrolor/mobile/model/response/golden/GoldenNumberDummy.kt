/*
 * Pairs a number string with a selection flag that, being a var, can be toggled after
 * construction.
 */
package com.lanrolor.mobile.model.response.golden

data class GoldenNumberDummy(
    var is_selected: Boolean,
    val number: String
)
