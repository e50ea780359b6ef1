package com.lanrolor.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import java.util.Locale
import android.view.View
import android.widget.TextView
import com.lanrolor.mobile.ui.splash.SplashAct
import com.lanrolor.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: the stand-in server runs in this JVM, reseeded before each test, and the
 * app starts from SplashAct. The server's ports are the settings' (8765, 8766) unless -Dstub.httpPort
 * and -Dstub.socketPort name others; the app's base and socket URL settings then follow them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy {
            val http = System.getProperty("stub.httpPort", "8765").toInt()
            val socket = System.getProperty("stub.socketPort", "8766").toInt()
            System.setProperty(BASE_URL_SETTING, "http://127.0.0.1:$http/")
            System.setProperty(SOCKET_URL_SETTING, "http://127.0.0.1:$socket")
            StubServer.start(http, socket)
        }
        // the ids under which src/main/assets/settings.properties holds the two URLs
        private const val BASE_URL_SETTING = "E2AEACA7229DBAC42B2C323E89A59C1CF70BBE3D1D5B1F235295099C058562A2"
        private const val SOCKET_URL_SETTING = "2315617ADEC6611B404D9A3EA8ACD27EBDF130CE35F23421D4B53DC5A67B93B5"
        const val PHONE = "6581110001"
    }

    @Before
    fun resetServer() {
        server.reset()
        // each app start on a device is a new process; this JVM keeps the locale a language change set
        Locale.setDefault(Locale.ENGLISH)
        // a device has an id; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** Runs the main looper until [done] holds; network calls answer on other threads meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The next activity the app started, waited for. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the app from its launcher screen and follows it to where it routes. */
    fun <T : Activity> startApp(): T {
        Robolectric.buildActivity(SplashAct::class.java).setup()
        return launch(nextStarted())
    }

    /** Logs in through the app's own OTP screens, so the session is the app's own. */
    fun <T : Activity> loginAndStart(phone: String = PHONE): T {
        val onboarding: Activity = startApp()
        onboarding.findViewById<View>(R.id.tv_button_next).performClick()
        val addNumber: Activity = launch(nextStarted())
        addNumber.findViewById<TextView>(R.id.et_phone_number).text = phone
        addNumber.findViewById<View>(R.id.btn_next).performClick()
        val otp: Activity = launch(nextStarted())
        waitUntil { server.lastOtp(phone) != null }
        otp.findViewById<TextView>(R.id.otp_view).text = server.lastOtp(phone)
        return launch(nextStarted())
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun assertShown(activity: Activity, id: Int) = assertNotNull(activity.findViewById(id))
}
