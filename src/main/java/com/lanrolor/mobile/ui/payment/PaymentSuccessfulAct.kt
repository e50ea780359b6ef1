/*
 * Shows the payment-success screen and, when the stored cart holds a WIFI bundle, fetches the
 * latest transaction and shows its vouchers in a dialog that cannot be cancelled. setupOnCreate
 * wires the OK button, creates the CompositeDisposable and decorates the view, then starts at most
 * one history request. The response becomes HTML text in a dialog whose copy button puts every
 * voucher password on the clipboard. The OK buttons and back navigation route through
 * onBackPressed, which starts either AddMobileNumberAct or DashboardAct as a fresh task. onDestroy
 * clears the cart again and drops any pending request.
 */
package com.lanrolor.mobile.ui.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import co.omise.android.extensions.isContains
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityPaymentSuccessfulBinding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.transaction.Transaction
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.number.AddMobileNumberAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class  PaymentSuccessfulAct : BaseActivity<ActivityPaymentSuccessfulBinding>() {

    private lateinit var disposable: CompositeDisposable
    /**
     * Read once when the activity is constructed, so later cart changes in Preferences are not
     * seen here.
     */
    private val product: java.util.ArrayList<Product> = com.lanrolor.mobile.persistence.Preferences.getProductCart()

    override val bindingInflater: (LayoutInflater) -> ActivityPaymentSuccessfulBinding
        get() = ActivityPaymentSuccessfulBinding::inflate

    override fun setupOnCreate() {

        binding.btnOk.setOnClickListener {
            Preferences.removeProductCart()
            Preferences.removeUsage()
            onBackPressed()
        }

        // Must run before getHistoryPurchase and onDestroy, which both use this lateinit field.
        disposable = CompositeDisposable()

        initView()
        // The flag limits the request to the first WIFI bundle, so a cart with two WIFI items
        // still gets one request and one dialog.
        var isStartPurchase = false
        product.forEach {
            if(it.bundle_type.isContains("WIFI") && !isStartPurchase){
                isStartPurchase = true
                showProgressDialog()
                getHistoryPurchase()
            }
        }

    }

     private fun getHistoryPurchase() {

         // The network call runs on the io scheduler and the result arrives on the main thread,
         // where the dialog can be built. The progress dialog is dismissed on success and on error
         // alike.
         disposable.add(NetworkModule.create()
             .getHistoryTransaction(1,)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({ it ->
                 dismissProgressDialog()
                 handleHistoryPurchase(it.data)
             },
                 {
                     dismissProgressDialog()
                     ErrorHandler.handleErrorAPI(it, this)
                 }
             )
         )
     }

    private fun handleHistoryPurchase(data: List<Transaction>?) {
        if (data != null) {
            val dormName = Preferences.getDormName()
            var text =  getString(R.string.payment_wifi_login_successful_opening, dormName ?: "")
            var bundle = ""
            // Passwords of all vouchers across every item, copied by the dialog's copy button
            var voucherPass = ""
            // Only the first transaction in the response is read.
            data[0].item?.forEach { item ->
                var voucherExpire = ""
                var itemPass = ""
                // Joins this item's passwords and expiry dates with ", " and leaves no trailing
                // separator after the last voucher, so passes A and B give "A, B".
                item.vouchers?.forEachIndexed { index, voucher ->
                    itemPass = if(index == item.vouchers!!.size - 1){
                        voucherExpire = "$voucherExpire${voucher.expired_at}"
                        itemPass + voucher.pass
                    } else{
                        voucherExpire = "$voucherExpire${voucher.expired_at}, "
                        "$itemPass${voucher.pass}, "
                    }
                }
                // Items without vouchers are skipped here, so the copied text gets no empty
                // entries between commas.
                if (itemPass.isNotEmpty()) {
                    voucherPass = if (voucherPass.isEmpty()) itemPass else "$voucherPass, $itemPass"
                }
                // Each item adds one formatted block: the package name, the price with a "$"
                // prefix, its passwords and its expiry dates.
                bundle = "$bundle${ getString(R.string.payment_wifi_login_successful_content, "${item.`package`}", "\$${item.price}", itemPass, voucherExpire)}"
            }
            text += bundle
            text += getString(R.string.payment_wifi_login_successful_closing)
            // The string resources are parsed as HTML, so markup in them is rendered in the
            // dialog.
            val result = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.payment_thank_you)
                .setMessage(result)
                .setCancelable(false)
                .setPositiveButton(getText(R.string.button_ok), null)
                .setNegativeButton(getString(R.string.copy_voucher), null)
                .create()

            // The buttons exist only once the dialog is shown, so their listeners are attached
            // here. Replacing the default handler also keeps the dialog open after the copy button
            // is pressed.
            dialog.setOnShowListener {
                // -1 is the positive button.
                val btnPositive = dialog.getButton(-1)
                btnPositive.setOnClickListener {
                    dialog.dismiss()
                    com.lanrolor.mobile.persistence.Preferences.removeProductCart()
                    onBackPressed()
                }

                // -2 is the negative button, used for copying.
                val btnNegative = dialog.getButton(-2)
                btnNegative.setOnClickListener {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is the voucher string without its last character.
                    val clip = ClipData.newPlainText(getString(R.string.voucher).dropLast(1), voucherPass)
                    clipboard.setPrimaryClip(clip)
                    showToastMessage(getString(R.string.voucher_copied))
                }
            }

            dialog.show()
        }
    }

    private fun initView() {
        com.lanrolor.mobile.persistence.Preferences.getMainImage()?.let {
            // The image is loaded only when the thank_you URL is non-empty.
            if(it.thank_you != null && (it.thank_you?.length ?: 0) > 0){
                Glide.with(this).load(it.thank_you).into(binding.ivImageThankYou)
            }
        }

        // The mere presence of this extra switches the button and message text; its value is never
        // read.
        if(intent.getStringExtra("successRequestNumber") != null){
            binding.btnOk.text = getString(R.string.golden_request_number_success_button)
            binding.tvMessage.text = getString(R.string.golden_request_number_success_message)
        }
    }

    override fun onDestroy() {
        // Clears the cart again, so leaving the screen by any path empties it.
        Preferences.removeProductCart()
        disposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {

        if(intent.getStringExtra("swapNumber") != null){
            // CLEAR_TASK together with NEW_TASK makes the started activity the root of a new task
            // and discards the current back stack.
            startActivity(Intent(this, AddMobileNumberAct::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            Preferences.removeLoginResponse()
            Preferences.removeProfileResponse()
            Preferences.removeProductCart()
            Preferences.removeSelectedDorm()
            Preferences.removeDormName()
            finish()
        } else {
            startActivity(Intent(this, DashboardAct::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("is_from_payment", true))
            finish()
        }

    }
}
