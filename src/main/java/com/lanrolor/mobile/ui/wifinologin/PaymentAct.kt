/*
 * Shows the cart stored in Preferences as a read-only list with its total, and starts the pay-now
 * flow in a web view. setupOnCreate reads the dormName extra, loads the cart into productList,
 * hides the Netsclick option, wires the remaining pay button and renders the cart rows. Tapping
 * that button turns productList into a CheckoutPayBody with Gson. That JSON and the token are
 * URL-encoded into a pay-now link, which gets callback and completion URIs appended and is opened
 * in BaseWebviewAct. The on-screen total and the payment amount are both sums of the same item
 * prices.
 */
package com.lanrolor.mobile.ui.wifinologin

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityPaymentBinding
import com.lanrolor.mobile.model.post.checkout.CheckoutPayBody
import com.lanrolor.mobile.model.post.checkout.Item
import com.lanrolor.mobile.model.post.checkout.Payment
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.Utils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Formatter
import java.util.Locale

class PaymentAct : BaseActivity<ActivityPaymentBinding>() {
  /**
   * Cart snapshot that drives both the rendered rows and the checkout body; it is cleared and
   * refilled from Preferences on create.
   */
  var productList: ArrayList<Product> = arrayListOf()
  private var dormName: String = ""
  /**
   * Overwritten by each cart row in turn, so the last item's currency code labels the total; it
   * stays empty when the cart is empty.
   */
  private var currency: String = ""

  override fun getBindingInflater(): (LayoutInflater) -> ActivityPaymentBinding {
    return ActivityPaymentBinding::inflate
  }

  override fun setupOnCreate() {
    initStandardActionBar(binding.toolbar, getString(R.string.payment))
    intent?.extras?.let { dormName = it.getString("dormName") ?: "" }
    productList.clear()

    productList.addAll(Preferences.getProductCart())
    binding.tvPaymentMethod.text = getString(R.string.payment_now)
    binding.linPayWithNetsclick.visibility = View.GONE
    initOnClickListener()
    initListCart()
  }

  private fun initListCart() {
    // Clearing first keeps repeated calls from duplicating rows.
    binding.linPayment.removeAllViews()
    var total = 0.0
    for (item in productList) {
      val v: View = LayoutInflater.from(this).inflate(R.layout.item_cart, null, false)
      val tvName = v.findViewById<TextView>(R.id.tv_product_name)
      val tvPrice = v.findViewById<TextView>(R.id.tv_product_price)
      val btnDelete = v.findViewById<ImageView>(R.id.btn_delete)
      tvName.text = item.name
      tvPrice.text = item.price_text
      // Rows here are read-only, so the delete button of the shared cart row layout is hidden.
      btnDelete.visibility = View.GONE
      currency = item.currency?.code ?: "SGD"
      binding.linPayment.addView(v)
      // Every product needs a non-null price; a null price throws here.
      total += item.price!!.toDouble()
    }

    // Locale.US forces a dot as decimal separator. For example, prices 10.5 and 5 give a total of
    // 15.5, formatted as 15.50 and shown as "SGD 15.50" when the last item has no currency.
    val result = Formatter(Locale.US).format("%.2f", total).toString()
    val plan1Price = "$currency $result"

    binding.tvSubtotalPayment.text = plan1Price
    // No fees or discounts are applied, so subtotal and total show the same string.
    binding.tvTotalPayment.text  = plan1Price
  }

  private fun showAlertLostDorm() {
    val alertDialog = AlertDialog.Builder(this)
    alertDialog.setTitle(R.string.dorm_empty)
    alertDialog.setMessage(R.string.dorm_empty_message)
    alertDialog.setPositiveButton(getString(R.string.button_ok)) { _, _ ->
      val intent = Intent(this, SelectDormAct::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
      finish()
    }
    alertDialog.show()
  }

  private fun initOnClickListener() {
    binding.linPayWithAnotherCard.setOnClickListener {
      val mainUserId = Preferences.selectedDorm
      val json = Gson().toJson(gatherDataForCheckoutPayBody())
      // The token and the JSON items are URL-encoded so they survive as query values; getDeviceId
      // must return non-null or the !! throws.
      val link =
        "${Constant.baseUrl}nmrc-view/pay-now?device_id=${Utils.getDeviceId(this)!!}&token=${Uri.encode(Preferences.nmrcToken)}&items=${Uri.encode(json)}"

      navigateToWebview(link)
    }
  }

  private fun gatherDataForCheckoutPayBody(): CheckoutPayBody {
    val items = gatherDataForItemList()
    val payment = gatherDataForPaymentList()
    // No telco customer id is sent in this flow.
    val telco_cust_id: String? = null
    val site_id: String = Preferences.selectedDorm
    val cust_id: String = Preferences.custId ?: ""

    return CheckoutPayBody(items, payment, telco_cust_id, site_id, cust_id)
  }

  private fun gatherDataForItemList(): ArrayList<Item> {
    val itemList: ArrayList<Item> = ArrayList()

    for (productItem in productList) {
      // Each cart product becomes one item with quantity 1; id and swap_msisdn must be non-null.
      val item = Item(
        productItem.id!!,
        1,
        productItem.swap_msisdn!!
      )
      itemList.add(item)
    }

    return itemList
  }

  private fun gatherDataForPaymentList(): ArrayList<Payment> {
    val paymentList: ArrayList<Payment> = ArrayList()

    var amt = 0.0
    for (item in productList) {
      amt += item.price!!.toDouble()
    }

    // A single payment carries the unrounded sum of all prices, the same sum shown on screen
    // before formatting to two decimals.
    val payment = Payment(amt, "1")

    paymentList.add(payment)

    return paymentList
  }

  private fun navigateToWebview(paymentLink: String) {
    // Both parameters start with & because they are appended to a link that already carries a
    // query string.
    val cbUrl = "&callback_uri=${Constant.baseUrl}mobile/v1/transactions/pay"
    val compUrl = "&complete_uri=${Constant.baseUrl}mobile/v1/transactions/checkout"
    val link = paymentLink + cbUrl + compUrl

    startActivity(
      Intent(this, BaseWebviewAct::class.java)
        .putExtra("urlWebviewTitle", "Payment")
        .putExtra("urlWebview", link)
        .putExtra("isNoLogin", true)
        .putExtra("dormName", dormName)
        .putExtra("hideBackButton", true)
    )
  }
}
