/*
 * Carries a nullable list of ad image addresses, one string per image.
 */
package com.lanrolor.mobile.model.response.ads

data class AdsResponse(
    val image: List<String>?
)
