/*
 * Holds the nullable description text of a roaming info reply.
 */
package com.lanrolor.mobile.model.response.roaming

data class RoamingInfoResponse(
    val description: String?
)
