/*
 * A service entry with icon, two ids, name and an is_home flag, all nullable, parcelable via
 * @Parcelize.
 */
package com.lanrolor.mobile.model.response.overseas

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicesDT(
    val icon: String?,
    val id: String?,
    val is_home: Boolean?,
    val name: String?,
    val service_id: String?
) : Parcelable
