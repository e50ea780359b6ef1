package com.lanrolor.mobile.ui.splash

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivitySplashBinding
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import com.lanrolor.mobile.utils.service.OnClearFromRecentService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Launcher screen, also opened by deep links, a tapped push and the 401 sign-out. It stores what
 * the later screens read and nobody else saves (onboarding, mobile version, main images), then
 * routes to DashboardAct when a login and a profile are stored, else to OnboardingAct.
 */
class SplashAct : BaseActivity<ActivitySplashBinding>() {
    private lateinit var disposable: CompositeDisposable

    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        setupLanguage()
        // The service clears the ads flag when the app is swiped away, so ads show on the next launch.
        startService(Intent(this, OnClearFromRecentService::class.java))
        val api = NetworkModule.create()
        disposable.add(Observable.zip(api.getOnBoarding(), api.getMobileVersion(), api.getPageMainImage(),
            Function3 { onBoarding, version, mainImage ->
                Preferences.saveOnBoardingResponse(onBoarding.data)
                Preferences.saveMobileVersion(version.data)
                Preferences.saveMainImage(mainImage.data)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ route() }, { throwable ->
                ErrorHandler.handleErrorAPI(throwable, this)
                // What an earlier launch stored still lets the app go on.
                if (Preferences.onBoardingResponse != null) route()
            }))
    }

    private fun route() {
        val intent = if (Preferences.loginResponse != null && Preferences.profileResponse != null) {
            // A push tapped while the app was in the background arrives here with its data as extras.
            val pushId = intent.getStringExtra("id")
            Intent(this, DashboardAct::class.java).apply {
                if (pushId != null) {
                    putExtra(Constant.INTENT_DASHBOARD_MENU, "NOTIF")
                    putExtra(Constant.INTENT_NOTIFICATION_ID, pushId)
                }
            }
        } else {
            Intent(this, OnboardingAct::class.java)
        }
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }
}
