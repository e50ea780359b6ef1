/*
 * Checks the app's start-up paths under Robolectric: the splash routing a new user to onboarding,
 * a deep link passing through the splash, the interstitial ads shown over onboarding and on their
 * own screen, and the free Wi-Fi button opening the server's login page in a webview. Timed UI is
 * driven by moving the main looper's clock forward with advance. Results are checked on views,
 * Preferences and the server's request log, whose entries read as method and path.
 */
package com.lanrolor.mobile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.deeplink.DeepLinkHandlerAct
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.ads.AdsAct
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import com.lanrolor.mobile.ui.splash.SplashAct
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.connectivity.ConnectivityReceiver
import com.lanrolor.mobile.utils.service.OnClearFromRecentService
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

class StartTest : AppTest() {

    /**
     * Runs everything due on the main looper within the next ms milliseconds of fake time, so
     * timers fire without real waiting.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun newUserIsRoutedToOnboardingWithWhatSplashStored() {
        // With nothing stored, the splash routes to onboarding, which startApp hands back.
        val onboarding: OnboardingAct = startApp()
        assertNotNull(Preferences.getMobileVersion())
        assertNotNull(Preferences.getMainImage())
        val title = onboarding.findViewById<TextView>(R.id.tv_title).text.toString()
        // The onboarding title is the stored response's welcome_text.
        assertEquals(Preferences.getOnBoardingResponse()!!.welcome_text, title)
        assertTrue(server.requests().contains("GET /mobile/v1/onboarding"))
    }

    @Test
    fun deepLinkOpensTheAppThroughSplash() {
        val link = Robolectric.buildActivity(DeepLinkHandlerAct::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("lanrolor://promo/42"))).setup()
        val splash = nextStarted()
        assertEquals(SplashAct::class.java.name, splash.component!!.className)
        // The link's data is not passed on: the splash intent has no extras.
        assertNull(splash.extras)
        val act: SplashAct = launch(splash)
        assertEquals(OnboardingAct::class.java.name, nextStarted().component!!.className)
        // The splash finishes once it has started onboarding.
        assertTrue(act.isFinishing)
        link.destroy() // the finished link screen's connectivity receiver goes with it; the splash's stays
        // Counted by type; a count of 2 would mean the destroyed link screen's receiver was still
        // registered.
        assertEquals(1, shadowOf(act.application).registeredReceivers.count { it.broadcastReceiver is ConnectivityReceiver })
    }

    @Test
    fun onboardingShowsTheAdsOnceAndTheFreeWifiButton() {
        val onboarding: OnboardingAct = startApp()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ads = ShadowDialog.getLatestDialog()
        val pager = ads.findViewById<ViewPager>(R.id.view_pager)
        // Three ads are shown.
        assertEquals(3, pager.adapter!!.count)
        advance(3000) // the countdown ends: close shows and the pager moves on
        assertEquals(View.VISIBLE, ads.findViewById<View>(R.id.img_close).visibility)
        // The pager moved from index 0 to 1 on its own.
        assertEquals(1, pager.currentItem)
        ads.findViewById<View>(R.id.tv_next).performClick()
        // From the second ad, one tap goes to the third and the next goes past the end, which
        // closes the dialog.
        ads.findViewById<View>(R.id.tv_next).performClick()
        assertFalse(ads.isShowing)
        // The ads are now kept in Preferences.
        assertNotNull(Preferences.getAds())
        // the check-ip answer (this host's address is the hotspot's) shows the free Wi-Fi button
        waitUntil { onboarding.findViewById<View>(R.id.tv_button_3).visibility == View.VISIBLE }
        assertTrue(server.requests().contains("POST /mobile/v1/check-ip"))
        // a second onboarding in the same session does not fetch the ads again
        Robolectric.buildActivity(OnboardingAct::class.java).setup()
        // Each onboarding posts check-ip, so the count reaches two, while interstitial-ads stays
        // at one request.
        waitUntil { server.requests().count { it == "POST /mobile/v1/check-ip" } == 2 }
        assertEquals(1, server.requests().count { it == "GET /mobile/v1/interstitial-ads" })
        // clearing the app from recents stops the service that drops the ads when it ends
        val started = shadowOf(onboarding.application).nextStartedService // the splash started it
        assertEquals(OnClearFromRecentService::class.java.name, started.component!!.className)
        // Builds the service from the splash's start intent and runs one start command, as the
        // system would.
        val service = Robolectric.buildService(OnClearFromRecentService::class.java, started).create().startCommand(0, 1).get()
        service.onTaskRemoved(null)
        // The service stops itself once the task is removed.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun adsScreenPagesThroughTheAdsAndCloses() {
        // nothing in the app starts AdsAct; it reads no extras
        val act = Robolectric.buildActivity(AdsAct::class.java).setup().get()
        // Three ads once loaded.
        waitUntil { act.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 3 }
        advance(3000)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.img_close).visibility)
        // Two taps leave the screen open; the third one ends it.
        repeat(2) { act.findViewById<View>(R.id.tv_next).performClick() }
        assertFalse(act.isFinishing)
        act.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun freeWifiButtonOpensTheServersLoginPage() {
        val onboarding: OnboardingAct = startApp()
        val button = onboarding.findViewById<View>(R.id.tv_button_3)
        waitUntil { button.visibility == View.VISIBLE }
        button.performClick()
        val page: BaseWebviewAct = launch(nextStarted())
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        // The page is the free Wi-Fi URL, which points at the local test server's port.
        assertEquals(Constant.getFreeWifi(), web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.startsWith("http://127.0.0.1:${server.httpPort()}/"))
        // The toolbar is hidden on this page.
        assertEquals(View.GONE, page.findViewById<View>(R.id.rl_toolbar).visibility)
        // the page's Close link ends the screen
        web.webViewClient.doUpdateVisitedHistory(null, web.lastLoadedUrl + "#close-screen", false)
        // The screen finishes on that URL.
        assertTrue(page.isFinishing)
    }
}
