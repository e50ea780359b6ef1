/*
 * Drives the dashboard after login against the local test server: its tabs and cart badge, the
 * interstitial ads, the push-token upload, the PDPA consent prompt, Home's usage card, and the
 * screens that switch, rename or remove a customer's numbers. Small helpers work on views
 * directly. list lays out a RecyclerView off-screen so its children exist, row and texts read
 * those children, and confirm presses the latest dialog's positive button. loginWithTwoNumbers
 * runs the add-number flow from Home, so the number tests start with two numbers and the added one
 * active. Assertions check the views, Preferences and the server's recorded state.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrolor.mobile.fcm.MyFirebaseMessagingService
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.account.AccountFragment
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.newbuy.BuyFragment
import com.lanrolor.mobile.ui.newhome.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class DashboardTest : AppTest() {

    /**
     * Second number on the account, added in loginWithTwoNumbers. In every list these tests read,
     * it sits in row 1, after PHONE.
     */
    private val second = "6581110002"

    private fun home(d: DashboardAct) = d.supportFragmentManager.findFragmentById(R.id.fragment) as HomeFragment
    /**
     * measure(0, 0) and a fixed 1080 x 4000 layout make the RecyclerView create child views
     * without a window, so getChildAt and children see the bound rows. Rows that fall below 4000
     * pixels are not laid out.
     */
    private fun list(root: View) = root.findViewById<RecyclerView>(R.id.rv_phone_number).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
    /**
     * Row i is the i-th laid-out child. It matches adapter position i only while the list sits
     * unscrolled at its top.
     */
    private fun <T : View> row(root: View, i: Int, child: Int): T = list(root).getChildAt(i).findViewById(child)
    /**
     * Lays the list out again on each call, so repeated calls inside a wait see rows added or
     * removed since the last read.
     */
    private fun texts(root: View, id: Int) = list(root).children.map { it.findViewById<TextView>(id).text.toString() }.toList()
    /**
     * Acts on the most recently created dialog, so it must run right after the click that opened
     * the confirmation.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    /** The Dashboard's own cart button (the Buy tab has another with the same id). */
    private fun cart(d: Activity) = (d.findViewById<View>(R.id.lin_navigation).parent as ViewGroup).children.first { it.id == R.id.btn_cart }
    /**
     * Dialogs are matched by their message text across all shown dialogs, not only those of d. d
     * only supplies the string, so the count includes prompts raised by earlier activities.
     */
    private fun pdpaPrompts(d: Activity) = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.tv_message)?.text == d.getString(R.string.pdpa_dialog_message) }

    /** Logs in with PHONE, then adds the second number through Home's add-number flow (it becomes the active one). */
    private fun loginWithTwoNumbers(): DashboardAct {
        val first: DashboardAct = loginAndStart()
        // Home's view is created after the activity starts, so the add-number button is looked up
        // only once that view exists.
        waitUntil { home(first).view != null }
        home(first).requireView().findViewById<View>(R.id.btn_add_number).performClick()
        val add: Activity = launch(nextStarted())
        add.findViewById<TextView>(R.id.phone_number).text = second
        add.findViewById<View>(R.id.btn_next).performClick()
        val otp: Activity = launch(nextStarted())
        // The OTP is read from the server once it has been issued for the second number. Typing it
        // into et_otp is enough to submit it: no button is pressed.
        waitUntil { server.lastOtp(second) != null }
        otp.findViewById<TextView>(R.id.et_otp).text = server.lastOtp(second)
        launch<Activity>(nextStarted()) // ReadyToGoAct opens the Dashboard after 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Returns this newer Dashboard, not first, so callers work on the instance opened after
        // the number was added.
        val d: DashboardAct = launch(nextStarted())
        waitUntil { home(d).view != null }
        return d
    }

    @Test
    fun dashboardOpensOnHomePostsTheFcmTokenShowsAdsAndSwitchesTabs() {
        // the token Firebase hands the app on a device's first start
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        val d: DashboardAct = loginAndStart()
        assertTrue(d.supportFragmentManager.findFragmentById(R.id.fragment) is HomeFragment)
        // a plan in the cart (as the Buy screens put it there) shows as a badge, except on the Buy tab
        val plans = NetworkModule.create().getBuyProductsByCategories(Preferences.getProfileResponse()!!.phone_id).blockingFirst().data!!
        Preferences.saveProductToCart(arrayListOf(plans[0].packages[0]))
        val nav = d.findViewById<BottomNavigationView>(R.id.lin_navigation)
        nav.selectedItemId = R.id.action_notifications
        assertEquals(View.VISIBLE, cart(d).visibility)
        // The badge shows how many packages are saved; here that is the single one saved above.
        assertEquals("1", cart(d).findViewById<TextView>(R.id.tv_cart_count).text.toString())
        nav.selectedItemId = R.id.action_buy
        waitUntil { d.supportFragmentManager.findFragmentById(R.id.fragment) is BuyFragment }
        assertEquals(View.GONE, cart(d).visibility)
        // Splash fetched the main images once, the Dashboard again; it shows the interstitial ads
        waitUntil { server.requests().count { it == "GET /mobile/v1/main-images" } == 2 && ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.view_pager) != null } }
        // The server state is read under its own lock, since the app's upload reaches it while the
        // test thread reads. The list must hold only the token handed to the service at the start.
        waitUntil { synchronized(server.state()) { server.state().customerOf(PHONE).fcm.values.toList() } == listOf("fcm-token-1") }
        // opened for a tab (dashboardMenu), it shows that tab and asks for no ads
        val ads = server.requests().count { it == "GET /mobile/v1/interstitial-ads" }
        // The extra value ACCOUNT chooses both the fragment shown and the selected item in the
        // bottom navigation.
        val account = Robolectric.buildActivity(DashboardAct::class.java,
            Intent(d, DashboardAct::class.java).putExtra("dashboardMenu", "ACCOUNT")).setup().get()
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.fragment) is AccountFragment)
        assertEquals(R.id.action_account, account.findViewById<BottomNavigationView>(R.id.lin_navigation).selectedItemId)
        assertEquals(ads, server.requests().count { it == "GET /mobile/v1/interstitial-ads" })
    }

    @Test
    fun pdpaPromptLeadsToConsentThatIsSigned() {
        val d: DashboardAct = loginAndStart()
        // single() also asserts that exactly one PDPA prompt was shown after login.
        pdpaPrompts(d).single().findViewById<View>(R.id.btn_yes).performClick()
        val consent: Activity = launch(nextStarted())
        // Back is pressed to show that the consent screen cannot be left this way: it is still not
        // finishing afterwards.
        consent.onBackPressed()
        assertFalse(consent.isFinishing)
        consent.findViewById<View>(R.id.tv_application_detail).performClick()
        val detail: Activity = launch(nextStarted())
        assertEquals("Rahim Uddin", detail.findViewById<TextView>(R.id.tv_pdpa_name).text.toString())
        consent.findViewById<View>(R.id.cb_pdpa_email).performClick()
        consent.findViewById<View>(R.id.btn_save).performClick()
        // Waits for the consent screen to finish before reading what the server stored for the
        // profile.
        waitUntil { consent.isFinishing }
        val signed = server.profile(PHONE)!!.getAsJsonObject("pdpa_detail")
        assertTrue(signed.get("is_consent").asBoolean)
        // The server's receive_email flag must agree with the profile the app kept after saving.
        assertEquals(Preferences.getProfileResponse()!!.pdpa_detail!!.receive_email, signed.get("receive_email").asBoolean)
        // signed: the next Dashboard no longer asks
        Robolectric.buildActivity(DashboardAct::class.java).setup()
        // Still one: the new Dashboard added no prompt to the shown dialogs, which still include
        // the first one.
        assertEquals(1, pdpaPrompts(d).size)
    }

    @Test
    fun homeShowsTheUsageOfTheActiveNumberAndPromos() {
        val d: DashboardAct = loginAndStart()
        val h = home(d).requireView()
        // The promo pager and the usage in Preferences both load asynchronously, so both are
        // waited for before any view is checked.
        waitUntil { (h.findViewById<ViewPager2>(R.id.rv_promo).adapter?.itemCount ?: 0) > 0 && Preferences.getUsage() != null }
        assertEquals("+$PHONE", h.findViewById<TextView>(R.id.tv_user_phone_number).text.toString())
        assertEquals(View.VISIBLE, h.findViewById<View>(R.id.card_base_plan).visibility)
        assertEquals(1, h.findViewById<ViewPager2>(R.id.main_card).adapter!!.itemCount)
        // The stored profile's phone_id must equal the id the server holds for PHONE.
        assertEquals(server.profile(PHONE)!!.get("phone_id").asInt, Preferences.getProfileResponse()!!.phone_id)
    }

    @Test
    fun choosingTheOtherNumberMakesItActiveOnHome() {
        val d = loginWithTwoNumbers()
        val h = home(d).requireView() // the number just added is the active one, with its own usage
        waitUntil { Preferences.getUsage() != null }
        assertEquals(second, Preferences.getUsage()!!.msisdn)
        // Home's own number selector
        h.findViewById<View>(R.id.btn_show_mobile_number).performClick()
        // Row 0 of Home's selector is PHONE. Tapping it must update both the stored usage and the
        // stored profile to PHONE before the label is checked.
        row<View>(h, 0, R.id.tv_phone_number).performClick()
        waitUntil { Preferences.getUsage()?.msisdn == PHONE && Preferences.getProfileResponse()!!.phone == PHONE }
        assertEquals("+$PHONE", h.findViewById<TextView>(R.id.tv_user_phone_number).text.toString())
        // Personalisation's list, fetched again after a nickname, keeps the one number the app made active
        h.findViewById<View>(R.id.btn_personalisation).performClick()
        val manage = launch<Activity>(nextStarted()).window.decorView
        // Row 1 is the second number. Renaming it must not change which number is active.
        row<TextView>(manage, 1, R.id.et_nick_name).text = "Work phone"
        row<View>(manage, 1, R.id.btn_save).performClick()
        waitUntil { texts(manage, R.id.call_name).last() == "Work phone" }
        // is_active_on_mobile follows the profile's number order: PHONE true and the second number
        // false, because of the selection above.
        assertEquals(listOf(true, false), Preferences.getProfileResponse()!!.numbers.map { it.is_active_on_mobile })
        // the Dashboard's number panel (ChooseNumberFragment)
        d.showLayoutNumber()
        // Ticking row 1's checkbox in the panel switches back to the second number. This is
        // checked through Preferences and through Home's label.
        row<View>(d.findViewById(R.id.fl_choose_number), 1, R.id.cb_phone).performClick()
        waitUntil { Preferences.getUsage()?.msisdn == second && Preferences.getProfileResponse()!!.phone == second }
        assertEquals("+$second", h.findViewById<TextView>(R.id.tv_user_phone_number).text.toString())
    }

    @Test
    fun personalisationRenamesANumberAndRemovesTheActiveOneButNotTheLast() {
        val d = loginWithTwoNumbers()
        home(d).requireView().findViewById<View>(R.id.btn_personalisation).performClick()
        val manage: Activity = launch(nextStarted())
        val root = manage.window.decorView
        // Row 0 is PHONE. Its nickname is saved before any removal, so it can be checked after the
        // list reloads.
        row<TextView>(root, 0, R.id.et_nick_name).text = "Home phone"
        row<View>(root, 0, R.id.btn_save).performClick()
        waitUntil { texts(root, R.id.call_name).first() == "Home phone" }
        // Removes row 1, the number loginWithTwoNumbers left active. Afterwards the profile's
        // active phone must fall back to PHONE.
        row<View>(root, 1, R.id.btn_delete).performClick()
        confirm()
        waitUntil { texts(root, R.id.phone_number) == listOf("+$PHONE") }
        assertEquals(PHONE, Preferences.getProfileResponse()!!.phone)
        assertEquals("Home phone", Preferences.getProfileResponse()!!.numbers[0].customer!!.nickname)
        // the last number stays: the server refuses and the screen says why
        row<View>(root, 0, R.id.btn_delete).performClick()
        confirm()
        waitUntil { lastToast() == "You cannot remove the only number on your account." }
        // The server still holds PHONE as the customer's only number.
        assertEquals(listOf(PHONE), server.customerNumbers(PHONE))
    }

    @Test
    fun legacyNumberListRemovesANumber() {
        val d = loginWithTwoNumbers()
        d.findViewById<View>(R.id.action_account).performClick()
        // performClick runs inside the wait condition, so the row is clicked on the first pass
        // where it exists and the loop then ends.
        waitUntil { d.findViewById<View>(R.id.lin_mobile_number)?.performClick() != null }
        val numbers: Activity = launch(nextStarted())
        val root = numbers.window.decorView
        // Delete mode is entered first; each row's delete icon is used only after that.
        numbers.findViewById<View>(R.id.btn_delete_phone).performClick()
        // Row 0 is PHONE. After it is removed, only the second number remains, both on screen and
        // on the server.
        row<View>(root, 0, R.id.iv_delete_number).performClick()
        confirm()
        waitUntil { texts(root, R.id.tv_phone_number) == listOf("+$second") }
        assertEquals(listOf(second), server.customerNumbers(second))
        // With one number left, the delete-mode button is hidden.
        assertEquals(View.GONE, numbers.findViewById<View>(R.id.btn_delete_phone).visibility)
    }

    @Test
    fun openingAScreenLeavesTheGoldenNumberSocket() {
        loginAndStart<DashboardAct>()
        // the dashboard's own leave is emitted 500 ms after its onCreate, on the main looper
        synchronized(server.state()) { server.state().bookings[PHONE] = "6588880001" }
        // A 15 000 ms limit leaves room for the delayed leave to be sent and reach the server.
        waitUntil(15_000) { server.bookings().isEmpty() }
        assertTrue(server.requests().contains("SOCKET leave"))
    }
}
