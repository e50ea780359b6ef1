/*
 * Shows one notification in full and marks it as read on the server. The notification comes from a
 * parcelable intent extra; when there is none, the first notification from the server list is
 * fetched and initView runs again with it. initView shows one of two panels. The first is the HTML
 * message, whose links open in BaseWebviewAct. The second is a purchase summary with one row per
 * item, where tapping a row with vouchers copies a voucher code. Every request goes into one
 * CompositeDisposable, and onDestroy clears it.
 */
package com.lanrolor.mobile.ui.notifications

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailNotificationBinding
import com.lanrolor.mobile.model.response.notification.Notification
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DetailNotificationAct : BaseActivity<ActivityDetailNotificationBinding>() {

    /**
     * Holds every network subscription so onDestroy can cancel all of them in one call.
     */
    private lateinit var disposable : CompositeDisposable
    /**
     * Stays null until it is read from the intent or filled by getNotifications, and initView
     * branches on it.
     */
    private var notification : Notification? = null

    override val bindingInflater: (LayoutInflater) -> ActivityDetailNotificationBinding = ActivityDetailNotificationBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()

        initStandardActionBar(binding.toolbar, getString(R.string.menu_notification))
        disposable = CompositeDisposable()

        // The extra key is this class's simple name, so callers must put the notification under
        // that same key.
        notification = intent.getParcelableExtra(DetailNotificationAct::class.java.simpleName)

        initView()
    }

    private fun initView() {
        // Without a notification this fetches one and returns, and getNotifications re-enters
        // initView only with a non-null result, so an empty list cannot loop; otherwise it posts a
        // read request, sending "0" when the id is null.
        if (notification == null) {
            getNotifications()
            return
        } else readNotification("${notification?.id ?: "0"}")

        binding.tvNotificationTitle.text = notification?.data?.title
        binding.tvNotificationDate.text = notification?.created_at

        // Starts with the message panel visible, and the purchase branch below swaps both
        // visibilities.
        binding.linPurchase.visibility = View.GONE
        binding.tvNotificationMessage.visibility = View.VISIBLE

        notification?.data?.message?.let {
            binding.tvNotificationMessage.setTextViewHTML(it)
        }

        // Only a purchase switches to the summary panel; with no purchase the run block at the end
        // blanks the history title instead.
        notification?.data?.purchase?.also {
            binding.linPurchase.visibility = View.VISIBLE
            binding.tvNotificationMessage.visibility = View.GONE
            binding.tvHistoryTitle.text = it.id

            // transaction_type 1 gives the mobile app label and 2 the auto renewal label; any
            // other value, null included, keeps the sales booth label.
            var transactionType = getString(R.string.via_sales_booth)
            when (it.transaction_type) {
                1 -> transactionType = getString(R.string.via_mobile_app)
                2 -> transactionType = getString(R.string.via_auto_renewal)
            }
            binding.tvHistoryDate.text = "${it.transaction_date} ${getString(R.string.via)} $transactionType"
            binding.tvHistoryPrice.text = "${it.currency!!.code} ${it.total}"

            // Clears old rows so that running initView again does not duplicate items.
            binding.linDetailHistory.removeAllViews()
            it.item?.forEach { item ->
                val view = LayoutInflater.from(this).inflate(R.layout.item_detail_history, null, false)
                val tvDetailHistory = view.findViewById<TextView>(R.id.tv_detail_history).apply {

                    // textValue is HTML markup that is rendered at the end of this block.
                    var textValue = item.`package`
                    // Drops the final character of the voucher label for use in the row text and
                    // as the clip label.
                    var voucherText = getString(R.string.voucher).dropLast(1)
                    var voucherValue = ""
                    // Each voucher appends two line breaks and its bold, enlarged pass;
                    // voucherValue keeps only the last pass, or "" when that pass is null.
                    item.vouchers.takeIf { !it.isNullOrEmpty() }?.let {
                        it.forEach { value ->
                            textValue = "$textValue" + "<br/>" + "<br/>" + "$voucherText <b><big>${value.pass}</big></b>"
                            voucherValue = value.pass ?: ""
                        }

                        // Tapping the item copies the last voucher code
                        setOnClickListener {
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(voucherText, voucherValue)
                            clipboard.setPrimaryClip(clip)
                            showToastMessage(getString(R.string.voucher_copied))
                        }
                    }

                    // Adds the phone in parentheses after a space, for example "Pack" with phone
                    // "123" becomes "Pack (123)".
                    if (!item.phone.isNullOrEmpty()) {
                        textValue = "$textValue ${"(${item.phone})"}"
                    }

                    // An empty package with a phone would start with a space, for example "
                    // (123)", and that space is dropped here.
                    val current = textValue
                    if (current != null && current.startsWith(' ')) {
                        textValue = current.drop(1)
                    }

                    text = Html.fromHtml(textValue)

                }
                binding.linDetailHistory.addView(view)
            }

        } ?: run {
            binding.tvHistoryTitle.text = ""
        }
    }

    /**
     * Replaces the URLSpan with a ClickableSpan over the same range and flags, so a tap opens the
     * in-app web view with the span's URL and a fixed title instead of the default link handling.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(
                        Intent(this@DetailNotificationAct, BaseWebviewAct::class.java)
                                .putExtra("urlWebviewTitle", "Sample Portal")
                                .putExtra("urlWebview", span.url))
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Turns the HTML into spans, rewrites every link through makeLinkClickable and sets
     * LinkMovementMethod so the spans receive taps.
     */
    private fun TextView.setTextViewHTML(html: String) {
        @Suppress("DEPRECATION")
        val sequence: CharSequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text = strBuilder
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The progress dialog closes on both success and error because doOnTerminate covers both.
     */
    private fun getNotifications() {
        showProgressDialog()
        disposable.add(NetworkModule.create().getNotifications()
                .subscribeOn(Schedulers.io())
                .doOnTerminate { dismissProgressDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the first notification in the response is used.
                    notification = it.data?.firstOrNull()
                    if (notification != null) initView()
                }, {
                    ErrorHandler.handleErrorAPI(it, this@DetailNotificationAct)
                }))
    }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    fun readNotification(id : String) {
        disposable.add(NetworkModule.create().postReadNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                }))
    }

    /**
     * Disposes pending requests so their callbacks do not run after the activity is gone.
     */
    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    /**
     * When this activity is the root of its task, Back starts DashboardAct in a new, cleared task
     * instead of leaving the app.
     */
    override fun onBackPressed() {
        if(this.isTaskRoot){
            this.startActivity(Intent(this, DashboardAct::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else super.onBackPressed()
    }

}
