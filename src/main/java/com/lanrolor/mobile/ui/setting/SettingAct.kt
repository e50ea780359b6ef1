/*
 * Lets the user switch email and in-app notifications on or off with two checkboxes. The boxes are
 * first filled from cached Preferences, then refreshed from the server. Any toggle posts both
 * values, and the server's reply goes through handleResponse, which caches it and redraws the
 * boxes. All requests share one CompositeDisposable, created in setupOnCreate and cleared in
 * onDestroy.
 */
package com.lanrolor.mobile.ui.setting

import android.view.LayoutInflater
import android.widget.CheckBox
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivitySettingBinding
import com.lanrolor.mobile.model.response.settings.NotificationSettings
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingAct : BaseActivity<ActivitySettingBinding>() {

    /**
     * Assigned at the start of setupOnCreate; onDestroy relies on it being set.
     */
    private lateinit var disposable: CompositeDisposable

    override val bindingInflater: (LayoutInflater) -> ActivitySettingBinding
        get() = ActivitySettingBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()

        initStandardActionBar(binding.toolbar, getString(R.string.account_settings))
        binding.tvPrevious.setOnClickListener { super.onBackPressed() }
        binding.btnPrevious.setOnClickListener { super.onBackPressed() }
        initView()
        initCheckbox()
        getNotificationSetting()
    }

    private fun initCheckbox() {
        // Either box posts both current values, so the server always gets the full pair.
        binding.cbEmail.setOnCheckedChangeListener { _, _ ->
            postNotificationSetting(getValueCheckbox(binding.cbEmail), getValueCheckbox(binding.cbApp))
        }
        binding.cbApp.setOnCheckedChangeListener { _, _ ->
            postNotificationSetting(getValueCheckbox(binding.cbEmail), getValueCheckbox(binding.cbApp))
        }
    }

    private fun initView() {
        // With no cached settings, the boxes keep their layout defaults until the fetch returns.
        if (Preferences.settingNotifications != null) {
            val settingNotifications = Preferences.settingNotifications
            binding.cbEmail.isChecked = settingNotifications!!.is_email
            binding.cbApp.isChecked = settingNotifications.is_app
        }
    }

    /**
     * Maps checked to 1 and unchecked to 0, the Int form postNotificationSetting takes.
     */
    private fun getValueCheckbox(checkBox: CheckBox): Int {
        return if (checkBox.isChecked) 1
        else 0
    }

    private fun getNotificationSetting() {
        // The fetch runs on the io scheduler and its result is handled on the main thread; the
        // reply replaces both the cache and the checkbox states.
        disposable.add(NetworkModule.create().getNotificationSetting()
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponse(it.data as NotificationSettings)
            }, {
                ErrorHandler.handleErrorAPI(it, this)
            })
        )
    }

    private fun postNotificationSetting(isEmail: Int, isApp: Int) {
        // Dismissed in doOnTerminate, which runs on success and on error alike.
        showProgressDialog(this)
        disposable.add(NetworkModule.create().postNotificationSetting(isEmail, isApp)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                dismissProgressDialog(this)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponse(it.data as NotificationSettings)
                showToastMessage(this@SettingAct, getString(R.string.account_settings_saved))
            }, {
                dismissProgressDialog(this@SettingAct)
                ErrorHandler.handleErrorAPI(it, this@SettingAct)
            })
        )
    }

    override fun onDestroy() {
        // Disposes pending requests so their callbacks do not touch the views after destruction.
        disposable.clear()
        super.onDestroy()
    }

    private fun handleResponse(data: NotificationSettings) {
        Preferences.saveSettingNotifications(data)
        // Setting isChecked fires the change listener, so listeners are removed first. Example:
        // the server returns is_email true while the box is unchecked; with the listener attached,
        // checking it would post again and loop through this method.
        binding.cbEmail.setOnCheckedChangeListener(null)
        binding.cbApp.setOnCheckedChangeListener(null)
        initView()
        initCheckbox()
    }
}
