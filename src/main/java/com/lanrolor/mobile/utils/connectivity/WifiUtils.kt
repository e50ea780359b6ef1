package com.lanrolor.mobile.utils.connectivity

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network facts sent with the free Wi-Fi check. The DHCP values come from WifiManager and are
 * null when Wi-Fi is off.
 */
class WifiUtils {
    companion object {

        /** First non-loopback IPv4 address of the device, or "" when there is none. */
        fun getIPAddress(): String = ipv4Of { true } ?: ""

        fun pingGateWayInWifi(ctx: Context): String? = dhcp(ctx) { it.gateway }

        /** IPv4 address of the Wi-Fi or hotspot interface (wlan*, ap*). */
        fun getWifiApIpAddress(): String? = ipv4Of { it.name.startsWith("wlan") || it.name.startsWith("ap") }

        /** Hardware address of wlan0 as "aa:bb:cc:dd:ee:ff", or "" when it cannot be read. */
        fun getMacAddr(): String {
            val mac = NetworkInterface.getByName("wlan0")?.hardwareAddress ?: return ""
            return mac.joinToString(":") { String.format("%02x", it) }
        }

        fun getSubnetMask(ctx: Context): String? = dhcp(ctx) { it.netmask }

        fun getServerIP(ctx: Context): String? = dhcp(ctx) { it.serverAddress }

        private fun ipv4Of(accept: (NetworkInterface) -> Boolean): String? =
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { !it.isLoopback && accept(it) }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress

        private fun dhcp(ctx: Context, field: (android.net.DhcpInfo) -> Int): String? {
            val wifi = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val info = wifi?.dhcpInfo ?: return null
            return Formatter.formatIpAddress(field(info))
        }
    }
}
