/*
 * Covers the golden-number flow and the older Buy, Home and Stats tabs. host places each old
 * fragment in the dashboard's fragment slot. A second Socket.IO client, other, stands in for
 * another user: it watches or makes book-number events while the app's select screen is open, and
 * the After method disconnects it. goldenNumbers walks from the old Buy tab to the Platinum
 * category and returns only once the server has logged the socket join. Other tests check the
 * number request form, promo checkout and the old tabs' data against the test server.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.nkzawa.socketio.client.IO
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.booth.BoothFragment
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.golden.number.SelectGoldenNumberAct
import com.lanrolor.mobile.ui.home.HomeFragment
import com.lanrolor.mobile.ui.stats.StatsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import com.lanrolor.mobile.ui.buy.BuyFragment as OldBuyFragment

class GoldenTest : ShopTest() {

    // another user's app on the golden-number screen
    private val other = IO.socket("http://127.0.0.1:" + server.socketPort(), IO.Options().apply { path = "/sock/socket.io"; forceNew = true })

    @After
    fun leave() {
        other.disconnect()
    }

    /** Logs in and shows [fragment] where the dashboard shows its tabs, as the old tabs were. */
    private fun host(fragment: Fragment): DashboardAct = loginAndStart<DashboardAct>().also {
        // commitNow replaces the fragment synchronously, so its views exist as soon as host
        // returns.
        it.supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment).commitNow()
    }

    private fun goldenNumbers(): SelectGoldenNumberAct {
        val buy = OldBuyFragment.newInstance()
        val dash = host(buy)
        // The golden button is tapped only after the prices load. Tapped earlier, it shows a
        // coming-soon dialog instead.
        waitUntil { buy.goldeNumberPriceList.isNotEmpty() }
        dash.tap(R.id.btn_golden_number)
        dash.list(R.id.rv_golden_number_price, 3).click(0) // Platinum
        val select: SelectGoldenNumberAct = launch(nextStarted())
        // Waits for the server to log the join, so a test's pick happens only after the app has
        // joined on the socket.
        waitUntil { server.requests().contains("SOCKET joined") }
        return select
    }

    /** A golden number picked from its category is booked for everyone else; a plan and the summary follow. */
    @Test
    fun goldenNumberIsBookedThenAPlanAndTheSummary() {
        val seen = CopyOnWriteArrayList<String>()
        // The listener is set before connect so no event is missed. Events arrive on the socket's
        // thread, hence the copy-on-write list.
        other.on("book-number") { seen.add(it[0].toString()) }
        other.connect()
        val select = goldenNumbers()
        select.list(R.id.rv_golden_number, 3).click(0)
        waitUntil { seen.isNotEmpty() }
        // The other client receives the booking as a JSON object carrying the booking user and the
        // number.
        assertEquals(PHONE, JSONObject(seen[0]).getString("user"))
        assertEquals("88888888", JSONObject(seen[0]).getString("msisdn"))
        // The server keeps the booking keyed by the booking user's phone.
        assertEquals(mapOf(PHONE to "88888888"), server.bookings())
        select.tap(R.id.btn_continue)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val plans: Activity = launch(nextStarted())
        plans.list(R.id.rv_plan_selection, 4).click(0)
        val summary: Activity = launch(nextStarted())
        assertEquals("88888888", text(summary, R.id.tv_golden_number))
        assertEquals("Lanrolor 30-Day 20GB", text(summary, R.id.tv_plan_selected))
        assertEquals("SGD 403", text(summary, R.id.tv_total_golden_number_price))
        summary.tap(R.id.btn_add_to_cart)
        // Adding to the cart starts the next screen with a Product whose name is the golden
        // number.
        assertEquals("88888888", nextStarted().getParcelableExtra<Product>("Product")!!.name)
    }

    /** A number another user holds can't be picked. */
    @Test
    fun numberBookedByAnotherUserIsRefused() {
        other.connect()
        waitUntil { other.connected() }
        other.emit("book-number", JSONObject().put("user", "6581110002").put("msisdn", "88888888"))
        // The other user books the number first. The app's screen opens only after the server has
        // recorded that booking.
        waitUntil { server.bookings().isNotEmpty() }
        val select = goldenNumbers()
        select.list(R.id.rv_golden_number, 3).click(0)
        // The refusal toast is the number followed by the golden_booked string. The server still
        // holds only the other user's booking.
        assertEquals("88888888 " + select.getString(R.string.golden_booked), lastToast())
        assertEquals(mapOf("6581110002" to "88888888"), server.bookings())
    }

    /** The number request checks each field; the contact number left empty stops it. */
    @Test
    fun numberRequestNeedsTheContactNumber() {
        val select = goldenNumbers()
        select.tap(R.id.btn_request_number)
        val request: Activity = launch(nextStarted())
        request.type(R.id.et_full_name, "Rahim Uddin")
        request.type(R.id.et_preferred_number, "88889999")
        request.tap(R.id.btn_save)
        assertEquals(request.getString(R.string.required_contact_number), lastToast())
        // No number request reached the server while the contact number was empty.
        assertTrue(server.state().numberRequests.isEmpty())
        request.type(R.id.et_contact_number, "6581110001")
        request.tap(R.id.btn_save)
        // On success, the next screen gets the extra successRequestNumber, whose value is its own
        // key.
        assertEquals("successRequestNumber", nextStarted().getStringExtra("successRequestNumber"))
        assertEquals("88889999", server.state().numberRequests.single()["number_request"].asString)
    }

    /** The old Buy tab lists products and promos; a promo page adds its package to the cart. */
    @Test
    fun oldBuyTabShowsProductsAndAPromoGoesToTheCart() {
        val dash = host(OldBuyFragment.newInstance())
        dash.tap(R.id.btn_golden_number) // before the golden number prices arrive: coming soon
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        dash.list(R.id.rv_product, 8)
        dash.list(R.id.rv_promo, 3).click(1) // IDD saver
        val promo: Activity = launch(nextStarted())
        waitUntil { text(promo, R.id.tv_promo_title) == "IDD saver" }
        promo.tap(R.id.btn_buy_package)
        confirm()
        launch<CheckoutAct>(nextStarted())
        // After checkout opens, the cart holds exactly one package, V201.
        assertEquals(listOf("V201"), cartIds())
    }

    /** The old Home and Stats tabs show the number's usage; the booth sheet lists the booths it is given. */
    @Test
    fun oldHomeStatsAndBoothShowTheirData() {
        // Set before the old Home tab is hosted, so its first usage request already gets this
        // answer.
        server.setLegacyUsage(true)
        val dash = host(HomeFragment.newInstance())
        assertEquals("+$PHONE", text(dash, R.id.tv_user_phone_number))
        dash.tap(R.id.btn_show_mobile_number)
        dash.tap(R.id.v_background) // closes the number list again
        waitUntil { text(dash, R.id.tv_package_name) == "Local Data" } // the plan's first usage
        val validUntil = text(dash, R.id.tv_package_expired)
        // Tapping the second usage row must leave the expiry text unchanged, so both usages shown
        // share one valid-until date.
        dash.findViewById<ViewGroup>(R.id.lin_usages).getChildAt(1).performClick()
        assertEquals(validUntil, text(dash, R.id.tv_package_expired))
        dash.supportFragmentManager.beginTransaction().replace(R.id.fragment, StatsFragment.newInstance()).commitNow()
        dash.list(R.id.rv_packages, 2)
        // The list is filled before show, so the booths exist when the sheet's view is created.
        val booths = BoothFragment.newInstance().apply { boothList.addAll(NetworkModule.create().getBooth().blockingFirst().data!!) }
        booths.show(dash.supportFragmentManager, "booths")
        waitUntil { booths.view != null }
        val first = booths.requireView().findViewById<RecyclerView>(R.id.rv_booth).row(0)
        // The first row's name must match the first booth fetched.
        assertEquals(booths.boothList[0].name, first.findViewById<TextView>(R.id.tv_booth_name).text)
    }
}
