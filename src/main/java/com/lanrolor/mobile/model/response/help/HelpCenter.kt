/*
 * Holds one question and its answer under an id; Parcelize generates the Parcelable code so
 * instances can be put into Bundles or Intents.
 */
package com.lanrolor.mobile.model.response.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpCenter(
    val answer: String,
    val id: String,
    val question: String
) : Parcelable
