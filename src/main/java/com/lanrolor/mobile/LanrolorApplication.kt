package com.lanrolor.mobile

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.AESUtils
import com.lanrolor.mobile.utils.ApplicationObserver
import com.lanrolor.mobile.utils.FirebaseToken
import com.lanrolor.mobile.utils.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quamera.nofsdk.request.NofService
import com.orhanobut.hawk.Hawk
import com.yariksoffice.lingver.Lingver

import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.lorrevex.taptalklive.Listener.LorreVexLiveListener
import io.lorrevex.taptalklive.LorreVexLive

open class LanrolorApplication : Application() {

    /**
     * Runs when the framework constructs the Application, so the companion's applicationContext()
     * can reach this instance from anywhere in the process.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        // When NofService.isMainProcess reports that this is not the main process, onCreate
        // returns at once and every setup step below is skipped.
        if (!NofService.isMainProcess(applicationContext)) {
            return
        } else
            super.onCreate()
        NofService.setSdkDebuggable(true)
        // setupEnvironment runs before the LorreVex, lifecycle and FCM-token setup, so language,
        // storage, fonts and string replacement are configured first.
        setupEnvironment()
        setupLorreVex()
        setupRealtimeLifecycleChecker()
        setupFCM()
    }

    private fun setupLorreVex() {
        AESUtils().apply {
            // The key is held only in encrypted form and decrypted at runtime right before
            // LorreVexLive.init.
            val apiKey =
                decrypt("150885AD2D941F53D0C7970CDE0ADE336E4C050727A021BB911C7BD448199396D1F6EDBCE4BAC7721C5A8BCD6AFC0D8655E3D87BA942938A5036D5D142E8E4EB0CC8EE72A457C3AAA35F79627FD13728")
            LorreVexLive.init(
                this@LanrolorApplication,
                apiKey, R.mipmap.ic_launcher_lanrolor,
                getString(R.string.app_name),
                object : LorreVexLiveListener() {
                })
        }
    }

    private fun setupEnvironment() {
        setupLanguage()
        // Hawk is initialized before subscribeAllTopicsFCM reads Preferences.profileResponse.
        setupHawk()
        setupCalligraphy()
        // The returned Context is discarded; the call only evaluates instance!!, which the init
        // block has already set.
        applicationContext()
        setupRestring()
        subscribeAllTopicsFCM()
    }

    /**
     * Always subscribes to the broadcast topic, and adds a per-number topic only when a stored
     * profile exists; for example, phone "12345" gives "dev-specific-number-12345".
     */
    private fun subscribeAllTopicsFCM() {
        val profileResponse: Profile?
        subscribeTopic("dev-blast-notif")
        if (Preferences.profileResponse != null) {
            profileResponse = Preferences.profileResponse
            subscribeTopic("dev-specific-number-" + profileResponse?.phone)
        }
    }

    private fun setupLanguage() {
        // "en" is passed as the initial locale when Lingver sets up the app language.
        Lingver.init(this, "en")
    }

    private fun setupRestring() {
        Restring.init(this)
        // This is the dev.b3nedikt ViewPump, which is a separate library from the inflationx
        // ViewPump configured in setupCalligraphy, so each is initialized on its own.
        ViewPump.init(RewordInterceptor)
    }

    private fun initFirebaseRemoteConfig() {
        // Remote config is set up only when a network connection is reported; otherwise nothing is
        // fetched.
        if (Utils.isNetworkConnected()) {
            FirebaseApp.initializeApp(this)
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            // A minimum fetch interval of 0 lets every fetchAndActivate call go to the server
            // instead of reusing cached values.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    0
                )
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The XML defaults supply values until fetched ones are activated.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            // The Boolean result reports whether the fetched values differed from the active ones;
            // either way, it is only logged.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    val updated = task.result
                    if (task.isSuccessful) {
                        Log.d("TAG", "Config params updated: ${task.result}")
                    } else {
                        Log.d("TAG", "Config params updated: $updated")
                    }
                }
        }
    }

    private fun subscribeTopic(topic: String) {
        // The subscription completes asynchronously, and its success or failure is only logged,
        // with the topic name in the log tag.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "subsribed"
                if (!task.isSuccessful) {
                    msg = "subscribed failed"
                }
                Log.d("TOPIC $topic was ", msg)
            }
    }

    private fun setupCalligraphy() {
        io.github.inflationx.viewpump.ViewPump.init(
            io.github.inflationx.viewpump.ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Gotham_Book.otf")
                            .build()
                    )
                )
                .build()
        )
    }

    private fun setupHawk() {
        Hawk.init(this)
            .build()
    }

    private fun setupRealtimeLifecycleChecker() {
        // ApplicationObserver receives process-wide lifecycle events, such as foreground and
        // background changes, rather than events for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    private fun setupFCM() {
        // Fetches the messaging token asynchronously; failed tasks and null or empty tokens are
        // ignored, leaving FirebaseToken unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            it.result?.let { token ->
                if (token.isNotEmpty()) {
                    FirebaseToken.setToken(token)
                }
            }
        }
    }

    companion object {
        private var instance: LanrolorApplication? = null

        fun applicationContext(): Context {
            // The !! throws a NullPointerException if this is called before the Application object
            // has been constructed.
            return instance!!.applicationContext
        }
    }
}
