/*
 * Walks the payment flows end to end under Robolectric: adding, editing, making default and
 * removing saved cards, and paying for a cart with a saved card, another card on the hosted page,
 * or the NofService card. It also covers the CVC dialog and the NofAct sample screen. Carts are
 * filled from the app's own product API, so the ids match what the screens list. Hosted-page
 * payments are completed by fetching the page over OkHttp, posting its form and handing the
 * redirect's Location to the webview's client. The server's paid switch and
 * NofService.approvePurchases are set inside tests and restored after each one, along with two
 * static fields of the card SDK.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.abl.nets.hcesdk.orm.DB
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.payment.CVCDialog
import com.lanrolor.mobile.ui.payment.PaymentAct
import com.lanrolor.mobile.ui.payment.PaymentMethodAct
import com.lanrolor.mobile.ui.payment.PaymentSuccessfulAct
import com.lanrolor.mobile.ui.sample.NofAct
import com.quamera.nofsdk.request.NofService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PaymentTest : AppTest() {

    /**
     * JUnit runs this after every test, failed ones included, so switches set by one test do not
     * carry into the next.
     */
    @After
    fun resetPaymentStandIns() {
        // Tests that need successful payments switch this on themselves; otherwise payments come
        // back declined.
        server.setPaymentsPaid(false)
        NofService.approvePurchases = false
        // a device starts each run in a new process; this JVM keeps the card SDK's statics
        for ((cls, field) in listOf(NofService::class.java to "appContext", DB::class.java to "instance"))
            // Static fields are set through reflection with a null receiver, putting each one back
            // to null before the next test.
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /** Puts the products in the cart as the Buy screens do, taken from what the app's API lists. */
    private fun putInCart(vararg ids: String) {
        // Uses the app's own API client, so the test reads the same listing the screens get.
        val api = NetworkModule.create()
        // blockingFirst waits for the first emission; the packages of every category are flattened
        // and then joined with the Wi-Fi products.
        val listed = api.getBuyProductsByCategories(Preferences.getProfileResponse()!!.phone_id).blockingFirst().data!!
            .flatMap { it.packages } + api.getWifiProducts().blockingFirst().data!!
        // first throws when an id is not listed, failing the test early; the cart keeps the order
        // the ids were given in.
        Preferences.saveProductToCart(ArrayList(ids.map { id -> listed.first { it.id == id } }))
    }

    /**
     * Cart button, then the cart screen's payment button; each screen is created from the intent
     * that started it.
     */
    private fun openPayment(dashboard: Activity): PaymentAct {
        dashboard.findViewById<View>(R.id.btn_cart).performClick()
        launch<Activity>(nextStarted()).findViewById<View>(R.id.tv_payment).performClick()
        return launch(nextStarted())
    }

    private fun openPaymentMethods(dashboard: Activity): PaymentMethodAct {
        dashboard.findViewById<BottomNavigationView>(R.id.lin_navigation).selectedItemId = R.id.action_account
        // The tab's row may not exist yet, so the safe call keeps the wait going; performClick
        // returns true only once a click listener has run.
        waitUntil { dashboard.findViewById<View>(R.id.lin_payment_method)?.performClick() == true }
        return launch(nextStarted())
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 10000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null while the list has no adapter, so any comparison with a count stays false until one is
     * set.
     */
    private fun rows(act: Activity) = act.findViewById<RecyclerView>(R.id.rv_payment_method).adapter?.itemCount

    /** Adds a card on AddNewCardAct, opened from and answering the payment methods screen. */
    private fun addCard(methods: PaymentMethodAct, number: String, name: String = "Rahim Uddin") {
        methods.findViewById<View>(R.id.btn_add_new_card).performClick()
        // The start intent is kept so the result can later be delivered against that same request.
        val request = nextStarted()
        val add: Activity = launch(request)
        // Every card added here shares the same expiry and CVC; only the number and the holder
        // name vary.
        for ((id, text) in listOf(R.id.et_full_name to name, R.id.et_card_number to number, R.id.et_expiry_date to "12/39", R.id.et_card_cvv to "123"))
            add.findViewById<TextView>(id).text = text
        add.findViewById<View>(R.id.btn_add_card).performClick()
        // The add screen finishes once the card has been saved.
        waitUntil { add.isFinishing }
        // The result is delivered to the methods screen by hand as RESULT_OK, after which the list
        // must catch up with the server.
        shadowOf(methods).receiveResult(request, Activity.RESULT_OK, null)
        // The row count matches the server's cards, for example 1 after the first card and 2 after
        // the second.
        waitUntil { rows(methods) == server.cards(PHONE).size }
    }

    /** Does what a person does on the hosted card page the webview shows: submits its form, then the webview follows the answer. */
    private fun payOnHostedPage(vararg typed: Pair<String, String>): Activity {
        // The payment screen has just started the webview screen.
        val webview: Activity = launch(nextStarted())
        val web = webview.findViewById<WebView>(R.id.webView)
        // Redirects are not followed, so the answer's Location header, where the webview would go
        // next, can be passed on.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // Fetches the URL the webview last loaded with a plain HTTP client, because Robolectric's
        // WebView does not load pages.
        val page = client.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().body!!.string()
        // Typed fields are added first, in the order given; j21 passes none, so only the hidden
        // inputs are posted.
        val form = FormBody.Builder().apply { typed.forEach { add(it.first, it.second) } }
        // Copies each hidden input by name and value; the regex only matches inputs written with
        // exactly this attribute order and double quotes.
        for (field in Regex("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").findAll(page))
            // Undoes HTML escaping with &amp; last, so an escaped &amp;lt; ends up as &lt; and not
            // as <.
            form.add(field.groupValues[1], field.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"))
        // The form with id pay supplies the post target; the !! fails the test if the page has no
        // such form.
        val action = Regex("<form id=\"pay\" method=\"post\" action=\"([^\"]*)\">").find(page)!!.groupValues[1]
        val answer = client.newCall(Request.Builder().url(action).post(form.build()).build()).execute()
        // Passing the redirect target to doUpdateVisitedHistory lets the screen's client react as
        // if the webview had gone there; a missing Location arrives as null.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, answer.header("Location"), false)
        return webview
    }

    /**
     * Message text of the latest dialog, only if it is an AlertDialog that is still showing;
     * anything else gives null, so waits on it keep polling.
     */
    private fun dialogText(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun j21SavedCardDeclinedOnTheHostedPageClosesIt() {
        val dashboard: DashboardAct = loginAndStart()
        addCard(openPaymentMethods(dashboard), "4242424242424242")
        putInCart("P101")
        val payment = openPayment(dashboard)
        // P101 alone totals SGD 15.00, which the server records as 15.0.
        assertEquals("SGD 15.00", payment.findViewById<TextView>(R.id.tv_total_payment).text.toString())
        // One row: the card just added.
        waitUntil { rows(payment) == 1 }
        // Picking the saved card opens the hosted page screen that payOnHostedPage then completes.
        payment.findViewById<RecyclerView>(R.id.rv_payment_method).row(0).performClick()
        // Payments are not switched to paid, so the form post is declined and the webview screen
        // finishes.
        assertTrue(payOnHostedPage().isFinishing)
        val txn = server.state().txns.single()
        // A single transaction stays unpaid for this phone at 15.0.
        assertEquals(listOf("unpaid", PHONE, 15.0), listOf(txn.status, txn.phone, txn.total))
    }

    @Test
    fun j23WifiPaidWithAnotherCardShowsTheVoucher() {
        val dashboard: DashboardAct = loginAndStart()
        putInCart("W401")
        Preferences.saveSelectedDorm("D001")
        // The dorm name chosen here must appear in the voucher dialog later on.
        Preferences.saveDormName("Pioneer Lodge A")
        val payment = openPayment(dashboard)
        // Payments made from here on succeed.
        server.setPaymentsPaid(true)
        payment.findViewById<View>(R.id.lin_pay_with_another_card).performClick()
        payOnHostedPage("card_number" to "4242424242424242", "expiry" to "12/39", "cvc" to "123")
        launch<PaymentSuccessfulAct>(nextStarted())
        // The first voucher pass the server issued for the first item; the dialog must show it.
        val pass = server.state().txns.single().items[0].getAsJsonArray("vouchers")[0].asJsonObject["pass"].asString
        waitUntil { dialogText()?.contains(pass) == true }
        assertTrue(dialogText()!!.contains("Pioneer Lodge A"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(DashboardAct::class.java.name, nextStarted().component!!.className)
        // The cart is cleared after the successful payment.
        assertTrue(Preferences.getProductCart().isEmpty())
    }

    @Test
    fun j22NofCardRegistersAndPays() {
        val dashboard: DashboardAct = loginAndStart()
        putInCart("P103")
        val payment = openPayment(dashboard)
        server.setPaymentsPaid(true)
        // The card SDK approves purchases in this test only; the after-test hook turns it off
        // again.
        NofService.approvePurchases = true
        // a device's clock counts from boot; the host's starts inside the screen's 1 s double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payment.findViewById<View>(R.id.lin_pay_with_netsclick).performClick()
        // The success screen follows straight from the tap, with no webview in between.
        assertEquals(PaymentSuccessfulAct::class.java.name, nextStarted().component!!.className)
        // containsAll checks that both the register and purchase requests were made, not the order
        // they came in.
        assertTrue(server.requests().containsAll(listOf("POST /mobile/v1/netsclick/register", "POST /mobile/v1/netsclick/purchase")))
        val txn = server.state().txns.single()
        // Paid by this method at 5.0, the price of P103.
        assertEquals(listOf("paid", "nets", 5.0), listOf(txn.status, txn.method, txn.total))
        assertTrue(Preferences.getProductCart().isEmpty())
    }

    @Test
    fun cvcDialogChecksTheEmptyFieldThenTheDeclinedCardCheckoutIsShown() {
        val dashboard: DashboardAct = loginAndStart()
        addCard(openPaymentMethods(dashboard), "4242424242424242")
        putInCart("P103")
        val payment = openPayment(dashboard)
        // The dialog is shown directly for the first saved card's id, with the payment screen's
        // submitCVVCode as its callback.
        CVCDialog.newInstance(server.cards(PHONE)[0]["id"].asString, payment::submitCVVCode).show(payment.supportFragmentManager)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // With the field empty, submitting only shows the required-CVC toast.
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(payment.getString(R.string.required_cvc_code), lastToast())
        dialog.findViewById<TextView>(R.id.et_cvv).text = "123"
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // A lambda, so each call looks the fragment up again; it stays null until the error dialog
        // is attached and has a view.
        val error = { payment.supportFragmentManager.findFragmentByTag("ErrorDialogFragment")?.view?.findViewById<TextView>(R.id.tv_message)?.text }
        waitUntil { error() != null }
        // Payments are not set to paid, so the card is declined and the issuer's message is shown
        // in ErrorDialogFragment.
        assertEquals("The payment was declined by the card issuer.", error().toString())
        assertEquals("unpaid", server.state().txns.single().status)
    }

    @Test
    fun j33TwoCardsSecondMadeDefaultAndNofCardRegisteredThenRemoved() {
        val methods = openPaymentMethods(loginAndStart())
        addCard(methods, "4242424242424242")
        addCard(methods, "5555555555554444")
        val list = methods.findViewById<RecyclerView>(R.id.rv_payment_method)
        // Enters the default-payment choice; the second card's box is ticked, then saved.
        methods.findViewById<View>(R.id.btn_default_payment).performClick()
        list.row(1).findViewById<View>(R.id.cb_method).performClick()
        methods.findViewById<View>(R.id.btn_save).performClick()
        // On the server only the second card, the one ending 4444, is now default.
        waitUntil { server.cards(PHONE).map { it["is_default"].asBoolean } == listOf(false, true) }
        // The number is masked down to its last four digits.
        assertEquals("xxxx-xxxx-xxxx-4444", list.row(1).findViewById<TextView>(R.id.tv_payment_method_number).text.toString())
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.tv_default_payment).visibility)
        val nets = methods.findViewById<TextView>(R.id.btn_register_nets)
        nets.performClick()
        // Registering the card adds a third row and switches the button label to its remove text.
        waitUntil { nets.text == methods.getString(R.string.remove_nets_card) && rows(methods) == 3 }
        val token = Preferences.netsclick!!.token_data!!
        assertEquals("xxxx-xxxx-xxxx-${token.last_4_digit}", list.row(2).findViewById<TextView>(R.id.tv_payment_method_number).text.toString())
        // The stored expiry gets a slash after two characters, so a value such as 1239 is shown as
        // 12/39.
        assertEquals(StringBuilder(token.mtoken_expiry_date).insert(2, "/").toString(), list.row(2).findViewById<TextView>(R.id.tv_payment_method_number_expiry_date).text.toString())
        nets.performClick()
        // Tapping again removes the card: two rows, the register label returns, and the stored
        // token is cleared.
        waitUntil { nets.text == methods.getString(R.string.register_nets_card) && rows(methods) == 2 }
        assertNull(Preferences.netsclick)
    }

    @Test
    fun j34CardAddedEditedAndRemoved() {
        val methods = openPaymentMethods(loginAndStart())
        addCard(methods, "5555555555554444", "Sadia Rahman")
        val row = methods.findViewById<RecyclerView>(R.id.rv_payment_method).row(0)
        // The type label shown for this number is Mastercard.
        assertEquals("Mastercard", row.findViewById<TextView>(R.id.tv_payment_method).text.toString())
        row.findViewById<View>(R.id.iv_edit).performClick()
        val edit: Activity = launch(nextStarted())
        // The edit screen opens already filled with the stored name and expiry.
        assertEquals("Sadia Rahman", edit.findViewById<TextView>(R.id.et_full_name).text.toString())
        assertEquals("12/39", edit.findViewById<TextView>(R.id.et_expiry_date).text.toString())
        edit.findViewById<TextView>(R.id.et_full_name).text = "R Uddin"
        edit.findViewById<View>(R.id.btn_edit_card).performClick()
        waitUntil { edit.isFinishing }
        // The new name has reached the server.
        assertEquals("R Uddin", server.cards(PHONE)[0]["name"].asString)
        // The first edit screen has finished, so removal runs on a fresh one created from the same
        // intent.
        val remove: Activity = launch(edit.intent)
        remove.findViewById<View>(R.id.btn_delete_card).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { remove.isFinishing }
        assertTrue(server.cards(PHONE).isEmpty())
        // The stored profile's card count drops to 0 too.
        assertEquals(0, Preferences.getProfileResponse()!!.total_cards)
    }

    @Test
    fun j44NofSampleInitialisesLinksACardAndIsDeclined() {
        // The sample screen is built on its own, with no login.
        val nof = Robolectric.buildActivity(NofAct::class.java).setup().get()
        nof.findViewById<View>(R.id.btnInitiateNof).performClick()
        waitUntil { lastToast() == "Success" }
        nof.findViewById<View>(R.id.lin_pay_with_another_card).performClick()
        // Linking a card toasts Success followed by further text.
        waitUntil { lastToast()!!.startsWith("Success ") }
        nof.findViewById<View>(R.id.lin_debit).performClick()
        // approvePurchases is not switched on here, so the debit fails with the declined
        // exception.
        waitUntil { lastToast() == "Failed InvalidDataException: declined" }
    }
}
