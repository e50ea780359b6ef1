/*
 * Shows English, Bengali and Tamil as checkboxes, checking the stored language, or English when
 * none is stored. A tap on another language fetches every language with its strings, picks the
 * entry whose code matches, and only then changes the locale. The tapped box stays unchecked until
 * the restart, and a failed request or a reply with no matching entry keeps the current language
 * and shows an error toast.
 */
package com.lanrolor.mobile.ui.language

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityLanguageBinding
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.yariksoffice.lingver.Lingver
import dev.b3nedikt.restring.Restring
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Opened from the account tab for result (Constant.RESULT_INTENT_LANGUAGE). The languages and their
 * strings come from mobile/v1/language; a chosen one goes to Restring and Lingver, is stored, and
 * the dashboard starts again in it (changeLanguage tells it to skip the ads).
 */
class LanguageAct : BaseActivity<ActivityLanguageBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityLanguageBinding
        get() = ActivityLanguageBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.language))
        val current = Preferences.language ?: "en"
        mapOf("en" to binding.cbEnglish, "bn" to binding.cbBengali, "ta" to binding.cbTamil)
            .forEach { (lang, checkBox) ->
                checkBox.isChecked = lang == current
                checkBox.setOnClickListener {
                    // A click has already toggled the box, so it is reset: tapping English while
                    // English is current re-checks it, and tapping Tamil leaves Tamil unchecked
                    // until the switch succeeds.
                    checkBox.isChecked = lang == current
                    if (lang != current) changeLanguage(lang)
                }
            }
    }

    private fun changeLanguage(lang: String) {
        showProgressDialog()
        NetworkModule.create().getAllLanguage().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                dismissProgressDialog()
                // A null body, such as on an error status, or a reply without a data array gives
                // null here, so the loop runs zero times and the toast below shows.
                val languages = response.body()?.let { JSONObject(it.string()).optJSONArray("data") }
                for (i in 0 until (languages?.length() ?: 0)) {
                    // The !! holds because the loop only runs when languages has a length above
                    // zero.
                    val language = languages!!.getJSONObject(i)
                    if (language.getString("code") != lang) continue
                    val strings = language.getJSONObject("strings")
                    val locale = Locale(lang)
                    // Every key of strings becomes a resource name mapped to its text for that
                    // locale.
                    Restring.putStrings(locale, strings.keys().asSequence().associateWith { strings.getString(it) })
                    Restring.locale = locale
                    Lingver.getInstance().setLocale(this@LanguageAct, lang)
                    Preferences.saveLanguage(lang)
                    Preferences.changeLanguage()
                    setResult(RESULT_OK)
                    // Clearing the task makes the new dashboard the only activity, so screens
                    // built in the old language are gone.
                    startActivity(Intent(this@LanguageAct, DashboardAct::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                    return
                }
                showToastMessage(getString(R.string.something_error))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dismissProgressDialog()
                showToastMessage(getString(R.string.something_error))
            }
        })
    }
}
