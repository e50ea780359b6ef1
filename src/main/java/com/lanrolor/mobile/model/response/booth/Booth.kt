/*
 * A named location with coordinates plus optional address and working hours, parcelable through
 * @Parcelize.
 */
package com.lanrolor.mobile.model.response.booth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Booth(
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val work_hour: String?
) : Parcelable
