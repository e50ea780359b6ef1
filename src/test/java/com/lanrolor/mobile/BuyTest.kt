package com.lanrolor.mobile

import android.app.Activity
import android.content.Intent
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.newbuy.DetailPackageAct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Shared by the shop tests (BuyTest, GoldenTest): io on a looper thread, list and screen helpers. */
abstract class ShopTest : AppTest() {
    // A device lets these screens' doOnTerminate touch views from the io thread; Robolectric needs a
    // looper on that thread, so io work runs on a looper thread here.
    private val io = HandlerThread("io").apply { start() }

    @Before
    fun ioOnALooperThread() = RxJavaPlugins.setIoSchedulerHandler { AndroidSchedulers.from(io.looper) }

    @After
    fun resetIo() = RxJavaPlugins.reset().also { io.quit() }

    fun Activity.list(id: Int, rows: Int): RecyclerView {
        waitUntil { (findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) == rows }
        return findViewById(id)
    }
    fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 10000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    fun RecyclerView.click(position: Int) = row(position).performClick()
    fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    fun Activity.type(id: Int, value: String) { findViewById<TextView>(id).text = value }
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
    fun cartIds() = Preferences.getProductCart().map { it.id }
}

class BuyTest : ShopTest() {

    private fun tab(item: Int, phone: String = PHONE): DashboardAct = loginAndStart<DashboardAct>(phone).also {
        it.findViewById<BottomNavigationView>(R.id.lin_navigation).selectedItemId = item
    }

    /** Buy tab: a plan asks first, then goes to the cart; a VAS then replaces it, and the cart says so. */
    @Test
    fun vasFromTheBuyTabReplacesThePlanInTheCart() {
        val dash = tab(R.id.action_buy)
        dash.list(R.id.rv_product, 3).click(0); confirm(); nextStarted()
        dash.list(R.id.rv_section, 6).click(3)
        dash.list(R.id.rv_product, 2).click(0); confirm()
        val checkout: CheckoutAct = launch(nextStarted())
        assertEquals(listOf("V201"), cartIds())
        assertTrue(text(checkout, R.id.tv_cart_notification).contains("Lanrolor 30-Day 20GB"))
    }

    /** A package page (nothing in the app opens it: started with a listed package) shows the detail and adds it. */
    @Test
    fun packagePageShowsThePackageAndAddsIt() {
        loginAndStart<DashboardAct>()
        val listed = NetworkModule.create().getBuyProductsByCategories(Preferences.getProfileResponse()!!.phone_id).blockingFirst()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailPackageAct::class.java)
        val page: Activity = launch(intent.putExtra("Product", listed.data!![0].packages[1]))
        waitUntil { text(page, R.id.tv_promo_title) == "Lanrolor 30-Day 50GB" }
        assertEquals("\$25.00", text(page, R.id.tv_promo_price))
        Preferences.saveProductToCart(arrayListOf(listed.data!![0].packages[0]))
        page.tap(R.id.btn_buy_package); confirm()
        val checkout: CheckoutAct = launch(nextStarted())
        assertEquals(listOf("P102"), cartIds())
        assertTrue(text(checkout, R.id.tv_cart_notification).endsWith("only one plan can be bought at a time."))
    }

    /** Without a running plan, a data upsize needs a plan in the cart first. */
    @Test
    fun upsizeIsRefusedUntilAPlanIsInTheCart() {
        val dash = tab(R.id.action_buy, "6581110002")
        val sections = dash.list(R.id.rv_section, 6).apply { click(1) }
        dash.list(R.id.rv_product, 2).click(0)
        assertEquals(dash.getString(R.string.cant_buy_vas), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text)
        assertTrue(cartIds().isEmpty())
        sections.click(0); dash.list(R.id.rv_product, 3).click(0); nextStarted() // no running plan: no question
        sections.click(1); dash.list(R.id.rv_product, 2).click(0); nextStarted()
        assertEquals(listOf("P101", "U301"), cartIds())
    }

    /** Dorm Wi-Fi tab: another dorm is refused, the own dorm lists its Wi-Fi and one goes to the cart. */
    @Test
    fun dormWifiForTheOwnDorm() {
        val dash = tab(R.id.action_buy)
        dash.list(R.id.rv_section, 6).click(5)
        dash.list(R.id.rv_dorm, 10).click(1)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.contains("Pioneer Lodge B"))
        dash.list(R.id.rv_dorm, 10).click(0)
        val wifi: Activity = launch(nextStarted())
        assertEquals("D001", Preferences.getSelectedDorm())
        wifi.list(R.id.rv_product, 4).click(0)
        launch<CheckoutAct>(nextStarted())
        assertEquals("WIFI_DORM", Preferences.getProductCart().single().bundle_type)
    }

    /** A Wi-Fi bundle asks for a dorm: found by name, on the second page of results. */
    @Test
    fun wifiBundleTakesADormSearchedByNameAndPaged() {
        val dash = tab(R.id.action_buy, "6581110002")
        dash.list(R.id.rv_section, 6).click(4)
        dash.list(R.id.rv_product, 1).click(0)
        val select: Activity = launch(nextStarted())
        select.type(R.id.et_search_dorm, "lodge")
        val dorms = select.list(R.id.rv_dorm, 10)
        // the searched page is shown (unsearched, row 3 is a dormitory); only then does a scroll load page 2
        waitUntil { dorms.row(3).findViewById<TextView>(R.id.tv_dorm).text.contains("Lodge") }
        dorms.scrollBy(0, 100_000)
        select.list(R.id.rv_dorm, 1).click(0)
        launch<CheckoutAct>(nextStarted())
        assertEquals("Kaki Bukit Lodge", Preferences.getDormName())
        assertEquals(listOf("WB451"), cartIds())
    }

    /** Roaming tab: a country group opens on its VAS products, and one goes to the cart without asking. */
    @Test
    fun roamingVasOfACountryGoesToTheCart() {
        val dash = tab(R.id.action_roaming)
        waitUntil { dash.findViewById<View>(R.id.card_vas)?.performClick() != null }
        val groups = dash.list(R.id.expanded_vas, 3)
        groups.row(1).findViewById<View>(R.id.tv_group).performClick() // India
        assertEquals("Roaming add-ons for India", groups.row(1).findViewById<TextView>(R.id.tv_countries).text.toString())
        waitUntil { (groups.row(1).findViewById<RecyclerView>(R.id.rv_vas_plan).adapter?.itemCount ?: 0) == 1 }
        groups.row(1).findViewById<RecyclerView>(R.id.rv_vas_plan).click(0)
        launch<CheckoutAct>(nextStarted())
        assertEquals(listOf("RV603"), cartIds())
    }

    /** Cart: two products and their total; removing one updates it; payment opens PaymentAct. */
    @Test
    fun cartTotalsRemoveOneAndGoOnToPayment() {
        val dash = tab(R.id.action_buy)
        dash.list(R.id.rv_product, 3).click(0); confirm(); nextStarted()
        dash.list(R.id.rv_section, 6).click(1)
        dash.list(R.id.rv_product, 2).click(0); confirm()
        val checkout: CheckoutAct = launch(nextStarted())
        val rows = checkout.findViewById<ViewGroup>(R.id.lin_cart)
        assertEquals(2, rows.childCount)
        assertEquals("SGD 18.00", text(checkout, R.id.tv_total))
        rows.getChildAt(1).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals("SGD 15.00", text(checkout, R.id.tv_sub_total))
        assertEquals(listOf("P101"), cartIds())
        checkout.tap(R.id.tv_payment)
        assertEquals("com.lanrolor.mobile.ui.payment.PaymentAct", nextStarted().component!!.className)
    }

    /** Overseas: a country picked by search, a service and a denomination; the mobile number is required. */
    @Test
    fun overseasTopUpNeedsTheMobileNumberThenShowsTheSummary() {
        val dash: DashboardAct = loginAndStart()
        dash.tap(R.id.overseas)
        dash.tap(R.id.btn_select_country)
        val countries: Activity = launch(nextStarted())
        countries.list(R.id.rv_country_sellection, 6)
        countries.type(R.id.et_search_country, "BANG")
        countries.list(R.id.rv_country_sellection, 1).click(0)
        assertEquals("BD", Preferences.getDefaultCountry()!!.code)
        dash.list(R.id.rv_overseas, 8).click(0)
        launch<Activity>(nextStarted()).list(R.id.rv_denomination, 3).click(1)
        val input: Activity = launch(nextStarted())
        input.type(R.id.et_account_number, "ACC-778")
        input.tap(R.id.btn_continue)
        assertEquals(input.getString(R.string.required_mobile_number), lastToast())
        input.type(R.id.et_mobile_number, "8801712345678")
        input.tap(R.id.btn_continue)
        val summary: Activity = launch(nextStarted())
        assertEquals("Bangladesh Mobile Top-up 10", text(summary, R.id.tv_product_name))
        assertEquals("\$10.00", text(summary, R.id.tv_total_payment))
        summary.tap(R.id.btn_payment)
        val pay = nextStarted()
        assertEquals("com.lanrolor.mobile.ui.payment.PaymentAct", pay.component!!.className)
        assertEquals("8801712345678" to "ACC-778", pay.getStringExtra("mobileNumber") to pay.getStringExtra("accountNumber"))
    }
}
