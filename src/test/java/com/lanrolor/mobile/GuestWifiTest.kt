/*
 * Tests the Wi-Fi purchase open to guests without login: a FIN is looked up, a dorm chosen, a
 * product bought and paid on a hosted card page, and the voucher shown. For each test, Rx io work
 * runs on the calling thread, and the plugins are reset afterwards. selectDorm starts from
 * onboarding and searchDorm narrows the dorm list to one row. payOnHostedPage posts the hosted
 * page's form straight to the test server and returns the redirect target, which is then handed to
 * the web view client as if the page had navigated there. Other tests cover a guest tied to
 * another dorm and an unknown FIN.
 */
package com.lanrolor.mobile

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import com.lanrolor.mobile.ui.wifinologin.SelectDormAct
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class GuestWifiTest : AppTest() {

    // The screens stop their spinners in doOnTerminate on the io thread; a device allows that,
    // Robolectric's views need a looper there, so the io work runs on the calling thread here.
    @Before
    fun ioOnCallingThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    private fun selectDorm(fin: String): SelectDormAct {
        val onboarding: OnboardingAct = startApp()
        onboarding.findViewById<View>(R.id.btn_purchase_wifi).performClick()
        val select: SelectDormAct = launch(nextStarted())
        select.findViewById<TextView>(R.id.et_fin).text = fin
        select.findViewById<View>(R.id.btn_search_fin).performClick()
        return select
    }

    /**
     * Zero while no adapter is set, so polling before the list is bound does not throw.
     */
    private fun RecyclerView.rows(): Int = adapter?.itemCount ?: 0

    private fun RecyclerView.click(position: Int) {
        // The list is laid out 10 000 pixels tall so every row gets a view holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        measure(0, 0); layout(0, 0, 1080, 10000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Null when no AlertDialog is showing or its message is empty, so a wait can poll it until
     * text appears.
     */
    private fun shownDialogText(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.ifEmpty { null }

    /** What the hosted page's form posts when the card is filled in; returns where it redirects. */
    private fun payOnHostedPage(url: String): String {
        val page = Uri.parse(url)
        // token, items and complete_uri are echoed from the query of the URL the web view loaded.
        // The card fields are fixed test values.
        val form = mapOf("token" to page.getQueryParameter("token"), "items" to page.getQueryParameter("items"),
            "complete_uri" to page.getQueryParameter("complete_uri"), "flow" to "nmrc",
            "card_number" to "4242424242424242", "expiry" to "12/39", "cvc" to "123")
            .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val post = URL(page.getQueryParameter("callback_uri")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 303 status and its Location header stay readable. The
        // Location is where the hosted page would send the browser.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Writing the body sends the POST. Reading responseCode next waits for the server's
        // answer.
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(303, post.responseCode)
        return post.getHeaderField("Location")
    }

    /** Looks the FIN up, then types part of a dorm name into the search that appears with the list. */
    private fun searchDorm(fin: String, part: String): RecyclerView {
        val select = selectDorm(fin)
        val dorms = select.findViewById<RecyclerView>(R.id.rv_dorm)
        waitUntil { select.findViewById<View>(R.id.ll_search_dorm).visibility == View.VISIBLE }
        select.findViewById<TextView>(R.id.et_search_dorm).text = part
        // Exactly one row must match the typed part before the list is returned for clicking.
        waitUntil { dorms.rows() == 1 }
        return dorms
    }

    @Test
    fun guestFindsDormByNameBuysWifiOnTheHostedPageAndReturnsToOnboarding() {
        searchDorm("G2222222B", "tuas").click(0)
        // Choosing the dorm stores its id in Preferences before the next screen starts.
        assertEquals("D003", Preferences.selectedDorm)
        val buy: Activity = launch(nextStarted())
        val products = buy.findViewById<RecyclerView>(R.id.rv_product)
        waitUntil { products.rows() == 4 }
        products.click(0)
        launch<Activity>(nextStarted()).findViewById<View>(R.id.btn_add_item).performClick()
        products.click(1) // a second Wi-Fi product replaces the first in the cart
        val checkout: Activity = launch(nextStarted())
        assertEquals(listOf("W402"), Preferences.getProductCart().map { it.id })
        assertTrue(checkout.findViewById<TextView>(R.id.tv_cart_notification).text.contains("Dorm Wi-Fi 30 Days"))
        checkout.findViewById<View>(R.id.tv_payment).performClick()
        val payment: Activity = launch(nextStarted())
        assertEquals("SGD 3.00", payment.findViewById<TextView>(R.id.tv_total_payment).text.toString())
        payment.findViewById<View>(R.id.lin_pay_with_another_card).performClick()

        val web = launch<Activity>(nextStarted()).findViewById<WebView>(R.id.webView)
        // Marked paid before the form is posted, so the transaction is already paid when the app
        // checks it after the redirect.
        server.setPaymentsPaid(true)
        val done = payOnHostedPage(shadowOf(web).lastLoadedUrl)
        // Calling the client's doUpdateVisitedHistory with the redirect URL stands in for the
        // browser arriving there; the app's reaction to it raises the result dialog.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, done, false)
        waitUntil { shownDialogText() != null }
        val txn = server.state().txns.last()
        assertEquals("NC-1002" to "paid", txn.guestId to txn.status)
        // The voucher pass comes from the server's recorded transaction. It must appear in the
        // dialog together with the dorm name.
        val pass = txn.items[0].getAsJsonArray("vouchers")[0].asJsonObject.get("pass").asString
        assertTrue(shownDialogText()!!.contains("Tuas Bay Lodge") && shownDialogText()!!.contains(pass))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(OnboardingAct::class.java.name, nextStarted().component!!.className)
        // Closing the dialog clears the guest's customer id and starts onboarding again.
        assertNull(Preferences.custId)
    }

    @Test
    fun guestTiedToTheirDormCannotPickAnother() {
        val dorms = searchDorm("G1111111A", "tuas")
        dorms.click(0)
        // The message names both the dorm clicked and the dorm the guest is tied to. No screen
        // starts afterwards.
        assertEquals(dorms.context.getString(R.string.dorm_not_allowed, "Tuas Bay Lodge", "Pioneer Lodge B"), shownDialogText())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("", Preferences.selectedDorm)
    }

    @Test
    fun unknownFinIsRefusedAndReported() {
        val select = selectDorm("G9999999Z")
        waitUntil { shownDialogText() != null }
        assertEquals(select.getString(R.string.fin_not_found), shownDialogText())
        // The lookup request reached the server even though the FIN was unknown, and no customer
        // id was stored.
        assertTrue(server.requests().contains("GET /mobile/v1/nmrc/customer"))
        assertNull(Preferences.custId)
    }
}
