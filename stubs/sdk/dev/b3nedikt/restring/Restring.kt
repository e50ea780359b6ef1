// Stand-in for dev.b3nedikt.restring (not served): strings per language that the app puts in (for
// example the language list from the server), kept in SharedPreferences, and a context wrapper whose
// Resources return them for the current locale's language before the app's own strings.
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import org.json.JSONObject
import java.util.Locale

object Restring {
    private val strings = HashMap<String, MutableMap<String, CharSequence>>()
    private var chosenLocale: Locale? = null
    private var preferences: SharedPreferences? = null

    /** The locale whose strings are returned; until one is set, the default locale (set by Lingver). */
    var locale: Locale
        get() = chosenLocale ?: Locale.getDefault()
        set(value) {
            chosenLocale = value
        }

    /** Starts as a new process would: only the strings saved by earlier runs (one JSON object per language). */
    @Synchronized
    fun init(context: Context) {
        val saved = context.getSharedPreferences("restring_strings", Context.MODE_PRIVATE)
        preferences = saved
        strings.clear()
        chosenLocale = null
        for ((language, json) in saved.all) {
            val values = JSONObject(json as String)
            strings[language] = values.keys().asSequence().associateWithTo(HashMap<String, CharSequence>()) { values.getString(it) }
        }
    }

    /** Adds or replaces strings, keyed by resource entry name, for the locale's language, and saves them. */
    @Synchronized
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        val forLanguage = this.strings.getOrPut(locale.language) { HashMap() }
        forLanguage.putAll(strings)
        preferences?.edit()?.putString(locale.language, JSONObject(forLanguage.mapValues { it.value.toString() }).toString())?.apply()
    }

    fun wrapContext(base: Context): Context = object : ContextWrapper(base) {
        private val restringResources by lazy { RestringResources(base.resources) }

        override fun getResources(): Resources = restringResources
    }

    @Synchronized
    private fun stringFor(name: String) = strings[locale.language]?.get(name)

    @Suppress("DEPRECATION")
    private class RestringResources(base: Resources) :
        Resources(base.assets, base.displayMetrics, base.configuration) {

        override fun getText(id: Int): CharSequence = stringFor(getResourceEntryName(id)) ?: super.getText(id)
    }
}
