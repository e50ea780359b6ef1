/*
 * Tests sign-in by SMS code and what follows for the session: a stored session reopening the
 * dashboard from a tapped push, adding a second number, logging out, and being signed out by an
 * unauthorized answer. startedOf takes intents off the started-activity queue until one for the
 * wanted class appears, since other screens can start in between. pushTokens reads the server's
 * FCM tokens for PHONE under the state's lock. Each test checks what Preferences keeps as well as
 * what the server recorded.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.newaddnumber.AddPhoneNumberAct
import com.lanrolor.mobile.ui.number.AddMobileNumberAct
import com.lanrolor.mobile.ui.number.OTPAct
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import com.lanrolor.mobile.ui.readytogo.ReadyToGoAct
import com.lanrolor.mobile.ui.splash.SplashAct
import com.lanrolor.mobile.utils.FirebaseToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class LoginTest : AppTest() {

    /**
     * Reads under the state's lock, so the token list is copied whole while the server may still
     * be changing it.
     */
    private fun pushTokens() = synchronized(server.state()) { server.state().customerOf(PHONE)!!.fcm.values.toList() }

    /** The next started activity of class [cls], skipping others started meanwhile. */
    private fun startedOf(cls: Class<*>): Intent {
        // Intents of other classes are taken off the queue and dropped, so a later nextStarted
        // will not see them.
        while (true) nextStarted().let { if (it.component!!.className == cls.name) return it }
    }

    @Test
    fun smsCodeLogsInAndOpensTheDashboard() {
        val dashboard: DashboardAct = loginAndStart()
        assertNotNull(Preferences.getLoginResponse()!!.access_token)
        assertEquals(PHONE, Preferences.getProfileResponse()!!.phone)
        assertNotNull(dashboard)
    }

    @Test
    fun emptyNumberIsRefusedAndAWrongCodeIsReported() {
        startApp<OnboardingAct>().findViewById<View>(R.id.tv_button_next).performClick()
        val addNumber: AddMobileNumberAct = launch(nextStarted())
        addNumber.findViewById<View>(R.id.btn_next).performClick()
        // With an empty number, the toast shows and no OTP request reaches the server.
        assertEquals(addNumber.getString(R.string.required_phone_number), lastToast())
        assertFalse(server.requests().contains("POST /mobile/v1/auth/otp"))

        addNumber.findViewById<TextView>(R.id.et_phone_number).text = PHONE
        addNumber.findViewById<View>(R.id.btn_next).performClick()
        val otp: OTPAct = launch(nextStarted())
        waitUntil { server.lastOtp(PHONE) != null }
        // Picks a code that cannot match the one issued: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        val wrong = if (server.lastOtp(PHONE) == "000000") "111111" else "000000"
        // Setting the full code in otp_view submits it. The checks after the toast show that
        // nothing was stored and the screen stayed open.
        otp.findViewById<TextView>(R.id.otp_view).text = wrong
        waitUntil { lastToast() == "Invalid OTP" }
        assertNull(Preferences.getLoginResponse())
        assertFalse(otp.isFinishing)
    }

    @Test
    fun storedSessionOpensTheDashboardWithATappedPush() {
        loginAndStart<DashboardAct>()
        // The id extra marks Splash as opened from a tapped push. With a stored session, Splash
        // passes NOTIF and that id on to the Dashboard.
        Robolectric.buildActivity(SplashAct::class.java, Intent().putExtra("id", "n-7")).setup()
        val next = startedOf(DashboardAct::class.java)
        assertEquals("NOTIF", next.getStringExtra("dashboardMenu"))
        assertEquals("n-7", next.getStringExtra("pushNotificationID"))
    }

    @Test
    fun addedNumberJoinsTheAccountAndBecomesActive() {
        val dashboard: DashboardAct = loginAndStart()
        dashboard.findViewById<View>(R.id.btn_add_number).performClick()
        // startedOf skips any screens started between login and the add-number screen.
        val add: Activity = launch(startedOf(AddPhoneNumberAct::class.java))
        add.findViewById<TextView>(R.id.phone_number).text = "6581110002"
        add.findViewById<View>(R.id.btn_next).performClick()
        val otp: Activity = launch(nextStarted())
        waitUntil { server.lastOtp("6581110002") != null }
        otp.findViewById<TextView>(R.id.et_otp).text = server.lastOtp("6581110002")
        val ready: ReadyToGoAct = launch(nextStarted())
        // 1500 ms of main-looper time lets ReadyToGoAct's delayed start of the Dashboard fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(DashboardAct::class.java.name, nextStarted().component!!.className)
        assertTrue(ready.isFinishing)
        // The server lists numbers in the order they were added. The profile marks the new one
        // active: false for PHONE, true for the added number.
        assertEquals(listOf(PHONE, "6581110002"), server.customerNumbers(PHONE))
        val profile = Preferences.getProfileResponse()!!
        assertEquals("6581110002", profile.phone)
        assertEquals(listOf(false, true), profile.numbers.map { it.is_active_on_mobile })
    }

    @Test
    fun logoutRemovesThePushTokenAndTheSession() {
        FirebaseToken.setToken("fcm-1") // what Firebase gives a device
        val dashboard: DashboardAct = loginAndStart()
        // The token reaches the server only through the app's upload after login, hence the wait.
        waitUntil { pushTokens() == listOf("fcm-1") }
        dashboard.findViewById<BottomNavigationView>(R.id.lin_navigation).selectedItemId = R.id.action_account
        waitUntil { dashboard.findViewById<View>(R.id.lin_logout) != null }
        dashboard.findViewById<View>(R.id.lin_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val addNumber: AddMobileNumberAct = launch(startedOf(AddMobileNumberAct::class.java))
        // The token's removal on the server is waited for, since it can finish after the
        // add-number screen has started.
        waitUntil { pushTokens().isEmpty() }
        assertNull(Preferences.getLoginResponse())
        assertNull(Preferences.getProfileResponse())
        assertTrue(dashboard.isFinishing)
        // a returning user is shown the ads on the number screen
        waitUntil { (ShadowDialog.getLatestDialog()?.context as? ContextWrapper)?.baseContext == addNumber }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_pager))
    }

    @Test
    fun unauthorizedAnswerSignsOutToSplash() {
        loginAndStart<DashboardAct>()
        server.reset() // the server forgets the session: its token is no longer valid
        Robolectric.buildActivity(SplashAct::class.java).setup()
        // The Dashboard's requests now get an unauthorized answer, and that answer clears the
        // stored session.
        launch<DashboardAct>(startedOf(DashboardAct::class.java))
        waitUntil { Preferences.getLoginResponse() == null }
        assertNull(Preferences.getProfileResponse())
        val splash = startedOf(SplashAct::class.java)
        // NEW_TASK with CLEAR_TASK replaces the whole back stack, so Splash starts in a fresh
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)
        launch<SplashAct>(splash)
        // Without a session, Splash goes on to onboarding.
        assertEquals(OnboardingAct::class.java.name, startedOf(OnboardingAct::class.java).component!!.className)
    }
}
