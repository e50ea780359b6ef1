/*
 * Drives the Account tab end to end under Robolectric against the in-JVM stub server. Each test
 * logs in, opens the account screen, taps one row, and then checks what the next screen shows and
 * what reached the server or Preferences. openAccount lets a test seed the stub's customer before
 * the profile is fetched again, so server data is changed inside that lambda. Screens are built by
 * hand from the intent the previous one fired, using row, nextStarted and launch. Meanwhile,
 * waitUntil pumps the main looper while replies arrive on other threads.
 */
package com.lanrolor.mobile

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.booth.BoothLocationAct
import com.lanrolor.mobile.ui.booth.FindLanrolorBoothAct
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.renewal.RenewalSettingAct
import com.lanrolor.stubserver.State
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration
import java.time.LocalDateTime
import javax.imageio.ImageIO

class AccountTest : AppTest() {
    /**
     * Read on each use, because Robolectric supplies a fresh application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openAccount(seed: (State.Customer) -> Unit = {}): DashboardAct {
        val dashboard: DashboardAct = loginAndStart()
        // The seed changes the server's shared state, which its request threads also read, so it
        // runs under the same lock the assertions take.
        synchronized(server.state()) { seed(server.state().customerOf(PHONE)) }
        dashboard.findViewById<View>(R.id.action_account).performClick()
        // At least two profile GETs are awaited: one from login and one after the click. This
        // ensures the seeded state has been read back.
        waitUntil { server.requests().count { it == "GET /mobile/v1/profile" } >= 2 }
        return dashboard
    }

    /** Taps an Account row and starts the screen it opens. */
    private fun <T : Activity> row(dashboard: DashboardAct, id: Int): T {
        dashboard.findViewById<View>(id).performClick()
        // Robolectric only records the started intent, so the activity is built from it here.
        return launch(nextStarted())
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    /** The list's laid-out rows once it holds [count] items. */
    private fun rows(a: View, id: Int, count: Int): List<View> {
        val list = a.findViewById<RecyclerView>(id)
        // Both conditions are needed. The count shows the data arrived, and a holder at position 0
        // shows a layout pass has bound rows. mapNotNull then drops positions that were not laid
        // out.
        waitUntil { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(0) != null }
        return (0 until count).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Renewal settings on the add-on tab, after the account got a card and a running [addOn]. */
    private fun openAddOnRenewal(addOn: String): RenewalSettingAct {
        val dashboard = openAccount { c ->
            c.cards.add(JsonObject().apply { addProperty("id", "card_1") })
            // A saved card and a 30-day package of the add-on on the first number give the add-on
            // tab exactly one row.
            c.numbers[0].pkgs.add(State.Pkg().apply { assignId = 9001; productId = addOn; from = LocalDateTime.now(); until = from.plusDays(30) })
        }
        // Waits until the cached profile shows the card, so the renewal screen starts with it.
        waitUntil { Preferences.getProfileResponse()!!.total_cards == 1 }
        val renewal: RenewalSettingAct = row(dashboard, R.id.lin_renewal_plan)
        renewal.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The fragment's view exists only after selecting tab 1 has been run through the looper.
        return renewal.also { waitUntil { it.vasFragment.view != null } }
    }

    @Test
    fun croppedPhotoIsUploadedAndShown() {
        val dashboard = openAccount()
        assertEquals("Rahim Uddin", text(dashboard, R.id.tv_user_name))
        dashboard.findViewById<View>(R.id.iv_user_photo).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // camera
        // Delivers the grant through the dashboard's own callback with request code 111, as the
        // system would after the prompt.
        dashboard.onRequestPermissionsResult(111, arrayOf(Manifest.permission.CAMERA), intArrayOf(PERMISSION_GRANTED))
        val cropIntent = nextStarted()
        val crop: Activity = launch(cropIntent)
        // the picked image, as the gallery's content provider serves it
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = Uri.parse("content://com.example.gallery/images/7")
        // Serves the PNG bytes for the uri, so the crop screen's read of that content uri yields
        // the 8x8 image.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(photo) }
        shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Chains results: the crop screen first receives the picker's result, then the dashboard
        // receives whatever the crop screen finished with, under the original crop intent.
        shadowOf(dashboard).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitUntil { Preferences.getProfileResponse()!!.image.isNotEmpty() }
        // The server must hold exactly the served bytes.
        synchronized(server.state()) { assertTrue(photo.contentEquals(server.state().customerOf(PHONE).imageData)) }
        val file = Preferences.getProfileResponse()!!.image.substringAfterLast('/')
        // The cached profile's image URL ends in the stored file name, and a GET for it shows the
        // new photo was loaded.
        waitUntil { server.requests().contains("GET /img/profile/$file") } // the new photo is shown
    }

    @Test
    fun personalInfoSavesTheChangedEmail() {
        val info: Activity = row(openAccount(), R.id.lin_personal_info)
        info.findViewById<TextView>(R.id.et_email_address).text = "rahim.uddin@example.org"
        info.findViewById<View>(R.id.btn_save).performClick()
        // Finishing marks the save as done; both the server's record and the cached profile must
        // then hold the new address.
        waitUntil { info.isFinishing }
        assertEquals("rahim.uddin@example.org", server.profile(PHONE)!!.get("email").asString)
        assertEquals("rahim.uddin@example.org", Preferences.getProfileResponse()!!.email)
    }

    @Test
    fun invalidEmailIsRefusedBeforeSending() {
        val info: Activity = row(openAccount(), R.id.lin_personal_info)
        info.findViewById<TextView>(R.id.et_email_address).text = "rahim@example"
        info.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(info.getString(R.string.invalid_email), lastToast())
        // An address whose domain has no dot is refused on the device, with a toast and no update
        // request.
        assertFalse(server.requests().contains("POST /mobile/v1/profile/update"))
    }

    @Test
    fun purchaseHistoryShowsTheVoucher() {
        val history: Activity = row(openAccount { c ->
            server.state().txns.add(State.Txn().apply {
                id = "T9001"; customerId = c.id; phone = PHONE; via = "card"; status = "paid"; total = 8.0; at = LocalDateTime.now()
                items.add(JsonParser.parseString("""{"id":1,"product":"W402","qty":1,"vouchers":[{"pass":"AB12CD34","expired_at":"2030-01-01"}]}""").asJsonObject)
            })
        }, R.id.lin_purchase_history)
        val row = rows(history.window.decorView, R.id.rv_history, 1).single()
        assertEquals("T9001", text(row, R.id.tv_history_title))
        // The voucher pass appears in the row's detail section.
        assertTrue(text(row.findViewById(R.id.lin_detail_history), R.id.tv_detail_history).contains("AB12CD34"))
    }

    @Test
    fun languageChangeRestartsTheDashboardInThatLanguage() {
        val language: Activity = row(openAccount(), R.id.lin_language)
        language.findViewById<View>(R.id.cb_bengali).performClick()
        // Picking Bengali restarts the dashboard. The new instance is built from that intent, and
        // the greeting then comes from the server in that language.
        val again: DashboardAct = launch(nextStarted())
        assertEquals("bn", Preferences.language)
        waitUntil { again.findViewById<TextView>(R.id.greeting)?.text?.isNotEmpty() == true }
        assertEquals("হ্যালো, Rahim Uddin", text(again, R.id.greeting)) // the server's string for bn
    }

    @Test
    fun addOnRenewalIsSwitchedOn() {
        val vas = openAddOnRenewal("V201").vasFragment
        // A function, not a value: the list rebinds after the switch changes, so the row must be
        // looked up afresh each time.
        val row = { rows(vas.requireView(), R.id.rv_content, 1).single() }
        row().findViewById<View>(R.id.btn_temp_sw).performClick()
        // The switch tap asks first; btn_yes sends the change.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { row().findViewById<SwitchButton>(R.id.sw_button).isChecked }
        // The seeded package is the last on the first number, and recurring turning true shows the
        // request was applied.
        synchronized(server.state()) { assertTrue(server.state().customerOf(PHONE).numbers[0].pkgs.last().recurring) }
    }

    @Test
    fun addOnThatCannotRenewIsRefused() {
        val renewal = openAddOnRenewal("RV601") // a one-off roaming add-on
        rows(renewal.vasFragment.requireView(), R.id.rv_content, 1).single().findViewById<View>(R.id.btn_temp_sw).performClick()
        assertEquals(renewal.getString(R.string.renewal_disable_plan), lastToast())
        // This add-on is refused on the device, with a toast and no recurring-package request.
        assertFalse(server.requests().contains("POST /mobile/v1/recuring-package"))
    }

    @Test
    fun invoicePdfGoesToTheDownloadManager() {
        val invoices: Activity = row(openAccount(), R.id.lin_monthly_invoice)
        val rows = rows(invoices.window.decorView, R.id.rv_invoice, 2)
        assertEquals(listOf("January 2024", "February 2024"), rows.map { text(it, R.id.tv_title) })
        rows[0].findViewById<View>(R.id.btn_view).performClick()
        val detail: Activity = launch(nextStarted())
        // The total appearing shows the invoice detail has loaded.
        waitUntil { text(detail, R.id.tv_total_amount) == "SGD 17.40" }
        // Granting storage beforehand lets the download button enqueue directly instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.findViewById<View>(R.id.btn_download).performClick()
        // Request 0 is the first download enqueued.
        val request = shadowOf(shadowOf(detail.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals("INV-2401-0001.pdf", request.destination.lastPathSegment)
        // Fetching the request's uri from the stub must return bytes that start with the PDF magic
        // "%PDF".
        assertEquals("%PDF", String(URL(request.uri.toString()).readBytes(), 0, 4)) // what the system then fetches
    }

    @Test
    fun boothFoundByNameOpensItsDetail() {
        val dashboard = openAccount()
        dashboard.findViewById<View>(R.id.lin_find_booth).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Stands in for the user accepting the location prompt, with the dashboard's request code
        // 2.
        dashboard.onRequestPermissionsResult(2, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_GRANTED))
        val booths: Activity = launch(nextStarted())
        rows(booths.window.decorView, R.id.rv_booth_location, 5)
        booths.findViewById<TextView>(R.id.et_search_help).text = "little"
        // The list is waited on at five booths, then at one once the filter text is typed.
        rows(booths.window.decorView, R.id.rv_booth_location, 1).single().performClick()
        val detailIntent = nextStarted()
        assertEquals("30 Serangoon Road", text(launch<Activity>(detailIntent), R.id.tv_booth_address))
        // the older map screens: the booth card its list opens, and the map, which loads booths only
        // once Play services hands over the map (never on this host)
        assertEquals("Booth Little India", text(launch<Activity>(Intent(detailIntent).setClass(app, BoothLocationAct::class.java)), R.id.tv_booth_name))
        launch<FindLanrolorBoothAct>(Intent(app, FindLanrolorBoothAct::class.java))
        // A single booths GET overall: the map screen made none, since its map never arrives.
        assertEquals(1, server.requests().count { it == "GET /mobile/v1/booths" })
    }

    @Test
    fun helpAnswerIsFoundBySearch() {
        val help: Activity = row(openAccount(), R.id.lin_help_center)
        // The phone number showing means the company profile has loaded.
        waitUntil { text(help, R.id.tv_user_phone_number) == "+65 6000 1234" }
        help.findViewById<TextView>(R.id.et_search_help).text = "wi-fi"
        // at the end of the list the next page loads; the search still filters it
        rows(help.window.decorView, R.id.rv_help_center, 2)
        help.findViewById<RecyclerView>(R.id.rv_help_center).smoothScrollBy(0, 10_000)
        // idleFor lets the smooth scroll run to the end, which triggers the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second company-profile request is the next page being fetched.
        waitUntil { server.requests().count { it == "GET /mobile/v1/company-profile" } == 2 }
        // Still two rows after paging, so the search filter applies to the new page as well.
        rows(help.window.decorView, R.id.rv_help_center, 2)[0].performClick()
        assertEquals("How do I get my Wi-Fi voucher?", text(launch<Activity>(nextStarted()), R.id.tv_help_title))
    }

    @Test
    fun aboutShowsTheCompanyProfile() {
        val about: Activity = row(openAccount(), R.id.lin_about)
        // Only the start of the profile text is checked, once it has arrived.
        waitUntil { text(about, R.id.tv_company_profile).startsWith("Lanrolor is a mobile service") }
    }
}
