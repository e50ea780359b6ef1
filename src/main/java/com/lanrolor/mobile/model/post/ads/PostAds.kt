/*
 * Immutable value holding skip_ads, ads_view_duration as a Long, and number_of_ads_view.
 */
package com.lanrolor.mobile.model.post.ads

data class PostAds(
    val skip_ads: Int,
    val ads_view_duration: Long,
    val number_of_ads_view: Int
)
