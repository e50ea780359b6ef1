/*
 * Parcelable name and username pair; unlike Transaction's fields, both are required and non-null.
 */
package com.lanrolor.mobile.model.response.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val name: String,
    val username: String
) : Parcelable
