/*
 * Shows one web page in a WebView and acts on markers in each visited URL: "#close-screen" closes
 * the screen and "#success-screen" starts one of three success paths. Intent extras give the URL,
 * the title and the flags that pick the path; the flags are read after initWebview but are only
 * checked later, inside WebView callbacks. A success path either rebuilds the saved profile's
 * phone numbers, or fetches the latest wifi purchase and shows its voucher in a dialog, or opens
 * the payment-success screen. Every request goes into one CompositeDisposable, which onDestroy
 * disposes after tearing down the WebView.
 */
package com.lanrolor.mobile.ui.webview

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityBaseWebviewBinding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.transaction.wifinologin.TransactionResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.onboarding.OnboardingAct
import com.lanrolor.mobile.ui.payment.PaymentSuccessfulAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class BaseWebviewAct : BaseActivity<ActivityBaseWebviewBinding>() {

    private var isNoLogin: Boolean = false
    private var dormName: String = ""
    /**
     * Read from Preferences when the activity is built; handleLatestWifiPurchaseResponse reads
     * product[0], so an empty cart throws there.
     */
    private var product: ArrayList<Product> = Preferences.getProductCart()
    private var hideBackButton = false
    private lateinit var disposable: CompositeDisposable
    override val bindingInflater: (LayoutInflater) -> ActivityBaseWebviewBinding
        get() = ActivityBaseWebviewBinding::inflate

    override fun setupOnCreate() {
        initWebview()
        initOnClickListener()
        disposable = CompositeDisposable()
        // Reading this after initWebview works because the WebViewClient checks isNoLogin only
        // when a success URL is visited.
        isNoLogin = intent.extras?.getBoolean("isNoLogin") ?: false
        dormName = intent.extras?.getString("dormName") ?: ""
        hideBackButton = intent.extras?.getBoolean("hideBackButton", false) ?: false

        if (hideBackButton) binding.btnBack.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Both toolbar buttons call onBackPressed, so hideBackButton also turns the close button
        // into a no-op.
        if (hideBackButton) return
        super.onBackPressed()
    }

    private fun initOnClickListener() {
        binding.run {
            btnBack.setOnClickListener { onBackPressed() }
            btnClose.setOnClickListener { onBackPressed() }
        }
    }

    private fun initWebview() {
        val url = intent.getStringExtra("urlWebview")
        val urlTitle = intent.getStringExtra("urlWebviewTitle")
        val golden = intent.getStringExtra("golden")

        if (!urlTitle.isNullOrEmpty()) {
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Every progress callback resets the title to the loading text, and it is
                    // replaced only at 100.
                    binding.tvTitle.text = getString(R.string.loading)
                    // newProgress runs from 0 to 100 and is multiplied by 100, so 40 sets the bar
                    // to 4000.
                    binding.progressBar.progress = (newProgress * 100)
                    if (newProgress == 100) {
                        // The title "Lanrolor" means the page's own title is shown instead of the
                        // extra.
                        if (urlTitle == "Lanrolor") {
                            binding.tvTitle.text = view.title
                        } else {
                            binding.tvTitle.text = urlTitle
                        }
                    }
                }
            }
        } else {
            // With no title extra, the toolbar is hidden and a close button is the only control
            // shown.
            binding.rlToolbar.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        }
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Markers are matched with contains, and close is checked first, so a URL holding
                // both markers only closes.
                if (url!!.contains("#close-screen")) {
                    finish()
                } else if (url.contains("#success-screen")) {
                    // A non-empty golden extra takes priority over isNoLogin.
                    if (!golden.isNullOrEmpty()) {
                        getUserPhoneNumber(golden)
                        return
                    }
                    if(isNoLogin){
                        showProgressDialog()
                        // A missing token or customer id is sent as an empty string.
                        val token = Preferences.getNmrcToken() ?: ""
                        val getCustId = Preferences.getCustId() ?: ""

                        val disposableLatestWifiPurchase = NetworkModule.create()
                            .getNmrcLastWifiPurchase(token, getCustId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ res ->
                                res.data?.let { handleLatestWifiPurchaseResponse(it) }

                            }) { throwable ->
                                ErrorHandler.handleErrorAPI(throwable, this@BaseWebviewAct)
                                dismissProgressDialog()
                            }
                        disposable.add(disposableLatestWifiPurchase)
                    } else {
                        startActivity(
                            Intent(
                                this@BaseWebviewAct,
                                PaymentSuccessfulAct::class.java
                            )
                        )
                    }
                }
            }
        }
        // A wide viewport with an initial scale of 1 percent starts the page zoomed out as far as
        // WebView allows.
        binding.webView.clearCache(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.setInitialScale(1)
        // With no URL extra, nothing is loaded.
        url?.let { binding.webView.loadUrl(it) }

        // Pinch zoom without the on-screen zoom buttons
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
    }

    private fun handleLatestWifiPurchaseResponse(res: TransactionResponse) {
        dismissProgressDialog()
        // Pressing OK clears the cart, dorm, customer id and token, then starts onboarding in a
        // new task, which drops this back stack.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Preferences.removeProductCart()
                Preferences.removeSelectedDorm()
                Preferences.removeCustId()
                Preferences.removeNmrcToken()
                val i = Intent(
                    this,
                    OnboardingAct::class.java
                )
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }
        }

        // Only the first item's first voucher is used; a null item or voucher list gives a null
        // pass and an empty expiry.
        val pass = res.item?.get(0)?.vouchers?.get(0)?.pass
        val expiredAt = res.item?.get(0)?.vouchers?.get(0)?.expired_at ?: ""
        // The placeholders are filled in this order: product name, dorm, price with "$" put in
        // front (a price of 5 gives "$5"), pass and expiry.
        val message = getString(
            R.string.payment_wifi_no_login_successful,
            product[0].name,
            dormName,
            "$" + product[0].price,
            pass,
            expiredAt
        )
        // The message string holds HTML markup, which is parsed in legacy mode.
        val formatted = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Not cancelable, so only the OK button closes it and runs the listener.
        builder.setTitle(R.string.payment_thank_you)
            .setMessage(formatted)
            .setCancelable(false)
            .setPositiveButton(getText(R.string.button_ok), listener)
            .show()
    }

    /**
     * doOnTerminate dismisses the progress dialog on both success and error.
     */
    private fun getUserPhoneNumber(golden: String) {
        disposable.add(NetworkModule.create()
            .getUserPhoneNumber()
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                dismissProgressDialog()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                it.data?.run {
                    handleResponse(this, golden)
                }
            }) { throwable ->
                ErrorHandler.handleErrorAPI(throwable, this@BaseWebviewAct)
            })
    }

    /**
     * Replaces the saved profile's numbers with the server list and marks the number equal to
     * golden as active. With numbers A (id 7) and B (id 9) and golden B, B is flagged, phone
     * becomes B and phone_id becomes 9; if nothing matches, phone_id stays 0.
     */
    private fun handleResponse(
        responseNumbers: List<Number>,
        golden: String
    ) {
        // Throws if no profile is saved; the list is cast to ArrayList so it can be cleared and
        // filled again.
        val finalNumbers = Preferences.getProfileResponse()!!.numbers as ArrayList<Number>
        var phoneId = 0
        finalNumbers.clear()
        for (i in responseNumbers) {
            if (golden == i.msisdn) {
                i.is_active_on_mobile = true
                phoneId = i.id
            }
            finalNumbers.add(i)
        }
        // The profile is read again and numbers is set to the rebuilt list directly, so the result
        // doesn't depend on whether both reads return the same object.
        val profileResponse = Preferences.getProfileResponse()!!
        profileResponse.apply {
            numbers = finalNumbers
            phone = golden
            phone_id = phoneId
        }
        Preferences.saveProfileResponse(profileResponse)
        startActivity(Intent(this, PaymentSuccessfulAct::class.java))
    }

    override fun onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, and resumeTimers
        // in onResume undoes it.
        binding.webView.onPause()
        binding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }

    override fun onDestroy() {
        // The page is blanked and its timers stopped before destroy, which must come last because
        // the WebView can't be used after it.
        binding.webView.apply {
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            onPause()
            removeAllViews()
            destroyDrawingCache()
            pauseTimers()
            destroy()
        }
        // Disposing cancels pending requests, so their callbacks can't open dialogs or activities
        // after this screen is gone.
        disposable.dispose()
        super.onDestroy()
    }
}
