/*
 * Wraps a single flag, connected, from an IP check reply.
 */
package com.lanrolor.mobile.model.response.ip

data class CheckIP(
    val connected: Boolean
)
