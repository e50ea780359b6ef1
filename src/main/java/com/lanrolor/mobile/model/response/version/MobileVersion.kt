/*
 * Holds what the version endpoint returns: an Android string, an iOS string and an IP address.
 */
package com.lanrolor.mobile.model.response.version

data class MobileVersion(
    val android: String,
    val ios: String,
    val ip_address: String
)
