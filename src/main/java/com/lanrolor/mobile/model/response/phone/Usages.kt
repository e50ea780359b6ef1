/*
 * A package's name, icon, validity end and two Usage lists, full_usages and usages.
 */
package com.lanrolor.mobile.model.response.phone

data class Usages(
    val `package`: String,
    val package_icon: String,
    val valid_until: String,
    val full_usages: List<Usage>,
    val usages: List<Usage>
)
