/*
 * Bundles eight string properties in one data class; each is a var with a default, so callers may
 * omit any.
 */
package com.lanrolor.mobile.model.post.ip

data class CheckIpBody(
		var ap_ip: String? = "",
		var client_ip: String = "",
		var gateaway: String? = "",
		var mac_address: String = "",
		var netmask: String? = "",
		var public_ip: String = "",
		var server_ip: String? = "",
		var ssid: String? = ""
)
