package com.lanrolor.mobile.utils

import com.lanrolor.mobile.LanrolorApplication
import java.util.Properties

/**
 * A settings lookup, not a cipher: decrypt(id) returns the setting stored under that hex id in the
 * app's assets/settings.properties, or null when there is none. A system property with the same key
 * wins over the file (tests use it). The hidden strings are not decoded.
 */
class AESUtils {

    fun decrypt(hex: String): String? = System.getProperty(hex) ?: settings.getProperty(hex)

    companion object {
        private val settings: Properties by lazy {
            Properties().apply {
                LanrolorApplication.applicationContext().assets.open("settings.properties").use { load(it) }
            }
        }
    }
}
