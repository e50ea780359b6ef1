/*
 * Displays the cart stored in Preferences as inflated rows, sums their prices into the subtotal
 * and total, and sends the user on to payment or back to shopping. setupOnCreate reads the intent
 * extras and wires the buttons, then builds the list. initListCart always rebuilds every row from
 * the stored cart, and deleteCartByIndex calls it again after each removal, so Preferences holds
 * the real state and the rows can be thrown away. The currency field is shared between building
 * and clearing.
 */
package com.lanrolor.mobile.ui.checkout

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityCheckoutBinding
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.wifinologin.PaymentAct
import com.lanrolor.mobile.utils.Utils
import java.util.Formatter
import java.util.Locale

class CheckoutAct : BaseActivity<ActivityCheckoutBinding>() {
    private var isNoLogin = false
    private var dormName = ""
    /**
     * Starts as "SGD" and is overwritten by each product in initListCart; clearCart reuses
     * whatever value the last build left.
     */
    private var currency = "SGD"
    override fun getBindingInflater(): (LayoutInflater) -> ActivityCheckoutBinding =
        ActivityCheckoutBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.checkout))
        // isNoLogin picks which of the two PaymentAct classes opens, and whether "add item" just
        // closes this screen.
        isNoLogin = intent.extras?.getBoolean("isNoLogin") ?: false
        dormName = intent?.extras?.getString("dormName") ?: ""
        binding.tvPrevious.setOnClickListener { super.onBackPressed() }
        binding.btnPrevious.setOnClickListener { super.onBackPressed() }
        initViewClickedHandler()
        initListCart()
        initNotificationCartRemoved()
        // The clear button is shown only when the stored cart has at least one item; clearCart
        // hides it again.
        if (Preferences.getProductCart().size > 0) {
            binding.btnClear.visibility = View.VISIBLE
        } else {
            binding.btnClear.visibility = View.GONE
        }
    }

    private fun initNotificationCartRemoved() {
        binding.tvCartNotification.visibility = View.GONE
        val cartDeletedName = intent.getStringExtra("cartDeleted")
        val planOrWifi = intent.getStringExtra("planOrWifi")
        // The notice appears only when a non-empty "cartDeleted" extra was passed; otherwise it
        // stays hidden from the line above.
        if (!cartDeletedName.isNullOrEmpty()) {
            val wordNotification = String.format(
                getString(R.string.cart_plan_notification),
                cartDeletedName, planOrWifi
            )
            binding.tvCartNotification.visibility = View.VISIBLE
            binding.tvCartNotification.text = wordNotification
        }
    }

    private fun initViewClickedHandler() {
        binding.tvPayment.setOnClickListener {
            // Tapping payment with an empty cart does nothing.
            if (Preferences.getProductCart().size > 0) {
                if(isNoLogin) {
                    startActivity(
                        Intent(this, PaymentAct::class.java)
                            .putExtra("dormName", dormName)
                    )
                } else {
                    startActivity(Intent(this, com.lanrolor.mobile.ui.payment.PaymentAct::class.java))
                }
            }
        }
        // Returning true consumes the long press, so nothing else reacts to it.
        binding.tvPayment.setOnLongClickListener { true }
        binding.btnAddItem.setOnClickListener {
            if (isNoLogin) {
                finish()
            } else {
                // The flags clear the current task, so the dashboard opens on its "BUY" menu as
                // the new root.
                startActivity(Intent(this, DashboardAct::class.java)
                    .putExtra("dashboardMenu","BUY"
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
        binding.btnClear.setOnClickListener {
            showClearDialog()
        }
    }

    /**
     * Writes an empty list, drops every row and replaces both totals with a dash in the last-used
     * currency.
     */
    private fun clearCart() {
        binding.btnClear.visibility = View.GONE
        Preferences.saveProductToCart(arrayListOf())
        binding.linCart.removeAllViews()
        binding.tvSubTotal.text = "${currency} -"
        binding.tvTotal.text = "${currency} -"
    }

    private fun initListCart() {
        // Clearing first keeps a rebuild after a delete from duplicating rows.
        binding.linCart.removeAllViews()
        var totalPrice = 0.0
        Preferences.getProductCart().forEach { product ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_cart, null, false)
            val tvCartName = view.findViewById<TextView>(R.id.tv_product_name)
            val tvCartPrice = view.findViewById<TextView>(R.id.tv_product_price)
            val btnDelete = view.findViewById<ImageView>(R.id.btn_delete)
            val ivImage = view.findViewById<ImageView>(R.id.iv_icon_product)
            ivImage.visibility = View.GONE
            // WIFI_DORM items show their plain name; every other item renders its HTML detail,
            // which must be non-null or the !! throws.
            if(product.bundle_type=="WIFI_DORM") {
                tvCartName.text = product.name
            }else{
                // Replacement order matters: "</p>" becomes "<br/>" first so the last rule can
                // pull a "[" span back onto the previous line; "&nbsp;" and a bare "&nbsp"
                // disappear completely.
                val wordingFromHtml = { body: String ->
                    HtmlCompat.fromHtml(
                        body.replace("<p>", "")
                            .replace("&nbsp;", "")
                            .replace("</p>", "<br/>")
                            .replace("&nbsp", "")
                            .replace("<ul>", "")
                            .replace("</ul>", "")
                            .replace("<li>", "• ")
                            .replace("</li>", "<br/>")
                            .replace("<ol>", "")
                            .replace("</ol>", "<br/>")
                            .replace("<strong style=\"color: black\">", "")
                            .replace("</strong>", "")
                            .replace("<br/><span style=\"color: black\">[</span>", " <span style=\"color: black\">[</span>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                val htmlAsSpanned = wordingFromHtml(product.detail!!)
                tvCartName.text = Utils.trimStartEndWhitespaceHTML(htmlAsSpanned)
            }

            tvCartPrice.text = product.price_text

            // The index is looked up at click time. Rows are added in cart order, so it matches
            // the item's position in the stored list.
            btnDelete.setOnClickListener { deleteCartByIndex(binding.linCart.indexOfChild(view)) }

            // The last product's currency wins. For example, a USD item followed by an SGD item
            // shows SGD totals.
            currency = product?.currency?.code ?: "SGD"
            binding.linCart.addView(view)
            // price must be non-null; every item adds its full price to one running sum.
            totalPrice += product.price!!.toDouble()
        }
        // Locale.US forces a dot as the decimal separator. For example, a sum of 12.5 shows "SGD
        // 12.50", and both fields get the same text.
        val originalPriceText = "$currency ${Formatter(Locale.US).format("%.2f", totalPrice)}"
        binding.tvSubTotal.text = originalPriceText
        binding.tvTotal.text = originalPriceText
    }

    private fun deleteCartByIndex(position: Int) {
        val list = Preferences.getProductCart()
        val product = list.get(position)
        list.removeAt(position)

        // The count is taken after the removal, so it only counts the items that remain.
        val countPassed = list.count {
            it.section == 0 || it.section == 2
        }
        // Once no section 0/2 item is left, expired data upsize items are dropped as well
        if ((product.section == 0 || product.section == 2)) {
            // Example: a cart holding a section 0 item and an expired section 1 upsize item.
            // Deleting the section 0 item leaves a count of 0, so the upsize item goes too and the
            // list ends up empty.
            if (countPassed == 0) {
                list.removeAll {
                    it.section == 1 && it.expired == true && it.bundle?.data_upsize == true
                }
            }
        }

        Preferences.saveProductToCart(list)
        // Rebuilding an empty list shows "0.00" totals; the clearCart call below then replaces
        // them with dashes and hides the clear button.
        initListCart()

        if (list.isEmpty()) {
            clearCart()
        }
    }

    private fun showClearDialog() {
        // Yes empties the cart and No only closes the dialog.
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> clearCart()
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }
        AlertDialog.Builder(this).setMessage(getString(R.string.payment_clear_cart))
            .setPositiveButton(getString(R.string.button_yes), dialogClickListener)
            .setNegativeButton(getString(R.string.button_no), dialogClickListener).show()
    }
}
