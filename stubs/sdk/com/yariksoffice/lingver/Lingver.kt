// Stand-in for com.yariksoffice.lingver (not served): sets the app's language (Locale.setDefault and
// the Resources configuration of the app and of the given context) and keeps it in SharedPreferences.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

class Lingver private constructor(private val preferences: SharedPreferences) {

    fun setLocale(context: Context, language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
        applyLocale(context, Locale(language))
    }

    companion object {
        private const val KEY_LANGUAGE = "language_key"
        private var instance: Lingver? = null

        /** Applies the stored language, or defaultLanguage on first run. */
        @JvmStatic
        fun init(application: Application, defaultLanguage: String): Lingver {
            val preferences = application.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)
            applyLocale(application, Locale(preferences.getString(KEY_LANGUAGE, defaultLanguage)!!))
            return Lingver(preferences).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver.init must be called first" }

        @Suppress("DEPRECATION")
        private fun applyLocale(context: Context, locale: Locale) {
            Locale.setDefault(locale)
            for (resources in setOf(context.resources, context.applicationContext.resources)) {
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }
}
