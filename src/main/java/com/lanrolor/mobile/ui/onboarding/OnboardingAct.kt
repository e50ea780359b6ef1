/*
 * Shows an onboarding screen whose title, description and button labels and links come from a
 * stored onboarding response, and sends the user to web pages, number entry or dorm selection. On
 * every resume it posts local network details and a stored public IP to a check endpoint, and
 * shows the third button only when the reply says connected. When neither a login nor ads are
 * stored, it calls Preferences.saveAds() and fetches ads, then shows them in a full-screen dialog
 * with a pager and countdown timers that move through the pages. One CompositeDisposable holds
 * both network calls and is cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.onboarding

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityOnBoardingBinding
import com.lanrolor.mobile.model.post.ip.CheckIpBody
import com.lanrolor.mobile.model.response.ads.AdsResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.ads.AdsAdapter
import com.lanrolor.mobile.ui.number.AddMobileNumberAct
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.ui.wifinologin.SelectDormAct
import com.lanrolor.mobile.utils.connectivity.WifiUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OnboardingAct : BaseActivity<ActivityOnBoardingBinding>() {
    /**
     * Both postCheckIP and getAds add to this, so it must be assigned in setupOnCreate before any
     * request runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var disposable: CompositeDisposable
    override val bindingInflater: (LayoutInflater) -> ActivityOnBoardingBinding
        get() = ActivityOnBoardingBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        initView()
        // Ads are fetched only when both stored values are null, and saveAds runs before the
        // request starts.
        if (Preferences.login == null && Preferences.ads == null) {
            Preferences.saveAds()
            getAds()
        }
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            2
        )
    }

    private fun initView() {
        // The !! throws if no onboarding response was stored before this screen opens.
        val onBoardingResponse = Preferences.onBoardingResponse!!
        binding.tvTitle.text = onBoardingResponse.welcome_text
        binding.tvButton1.text = onBoardingResponse.text_button_1
        binding.tvButton2.text = onBoardingResponse.text_button_2
        binding.tvOnboardingDesc.text = Html.fromHtml(onBoardingResponse.description)
        binding.tvButton1.setOnClickListener { view: View? ->
            startActivity(
                Intent(this, BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", onBoardingResponse.text_button_1)
                    .putExtra("urlWebview", onBoardingResponse.link_button_1)
            )
        }
        binding.tvButton2.setOnClickListener { view: View? ->
            startActivity(
                Intent(this, BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", onBoardingResponse.text_button_2)
                    .putExtra("urlWebview", onBoardingResponse.link_button_2)
            )
        }
        // This button starts hidden in effect, because postCheckIP sets it to GONE and shows it
        // only when the check reports connected.
        binding.tvButton3.setOnClickListener { view: View? ->
            startActivity(
                Intent(this, BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", "")
                    .putExtra("urlWebview", Constant.freeWifi)
            )
        }
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the number screen
        // cannot return here.
        binding.tvButtonNext.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, AddMobileNumberAct::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
        binding.btnPurchaseWifi.setOnClickListener { v: View? -> startActivity(Intent(this, SelectDormAct::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a webview or the dorm screen repeats the
        // network check.
        getIpPublic()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is coarse location given the order of the
        // requested array.
        if (requestCode == 2 &&
            grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            getIpPublic()
        }
    }

    /**
     * Collects local addresses, gateway, MAC, netmask and server IP from WifiUtils; the SSID is
     * always sent empty.
     */
    private fun postCheckIP(ipPublic: String) {
        var body = CheckIpBody()
        body.client_ip = WifiUtils.getIPAddress()
        body.gateaway = WifiUtils.pingGateWayInWifi(this)
        body.ap_ip = WifiUtils.getWifiApIpAddress()
        body.mac_address = WifiUtils.getMacAddr()
        body.netmask = WifiUtils.getSubnetMask(this)
        body.server_ip = WifiUtils.getServerIP(this)
        body.ssid = ""
        body.public_ip = ipPublic
        // Hidden before the request, so a failed call leaves the button hidden rather than keeping
        // an older state.
        binding.tvButton3.visibility = View.GONE
        disposable.add(NetworkModule.create()
            .postCheckIP(body)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                binding.tvButton3.visibility = if (response.data!!.connected) View.VISIBLE else View.GONE
            },
                { error ->
                }))
    }

    // The public IP is taken from the stored mobile version response
    private fun getIpPublic() {
        // With no stored mobile version the check is still posted, with an empty public IP.
        val ipAddress = Preferences.mobileVersion?.ip_address ?: ""
        postCheckIP(ipAddress)
    }
    private fun getAds(){
        disposable.add(NetworkModule.create()
            .getAds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    showDialogAds(response.data as AdsResponse?)
                },
                { throwable ->
                    ErrorHandler.handleErrorAPI(throwable, this)
                })
        )
    }

    /**
     * Current pager page, shared by the next button and both timers to decide whether to advance
     * or dismiss.
     */
    var positionSelected = 0
    val adsList = ArrayList<String>()

    private fun showDialogAds(data: AdsResponse?) {
        // Reset so each new dialog starts from the first page with fresh images.
        positionSelected = 0
        adsList.clear()
        // A null response or image list leaves adsList empty, and then next dismisses at once
        // because 0 < -1 is false.
        if (data != null && data.image != null) adsList.addAll(data.image!!)
        val dialog = Dialog(this, R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.activity_ads)
        dialog.getWindow()!!.setBackgroundDrawableResource(R.color.colorTransparent)
        // Not cancelable: it closes only via the close icon, the next button on the last page, or
        // the timer for a single ad.
        dialog.setCancelable(false)

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val viewPager = dialog.findViewById<ViewPager>(R.id.view_pager)
        val tvNext = dialog.findViewById<TextView>(R.id.tv_next)
        val tvCountdown = dialog.findViewById<TextView>(R.id.tv_countdown)
        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        viewPager.adapter = AdsAdapter(this, adsList)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                positionSelected = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Dropping the adapter when the dialog window goes away also makes the chained timer
            // stop, since it checks isAttachedToWindow.
            override fun onViewDetachedFromWindow(v: View) {
                viewPager.adapter = null
            }
        })

        // With 3 ads, next on page 1 moves to page 2; on page 2, the last one, it dismisses.
        tvNext.setOnClickListener {
            if (positionSelected < adsList.size - 1) viewPager.currentItem =
                positionSelected + 1
            else dialog.dismiss()
        }
        dialog.show()

        initTimer(tvCountdown, imgClose, viewPager, dialog)
    }

    private fun initTimer(tvCountdown: TextView, imgClose: ImageView, viewPager: ViewPager, dialog: Dialog) {
        // Counts 3 seconds with 1-second ticks; integer division shows 2999 ms as "Close in 2".
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountdown.text = "Close in ${millisUntilFinished / 1000}"
            }

            /**
             * After the countdown the close icon replaces the text; one or zero ads dismiss the
             * dialog, while more ads advance one page and start the chained timer.
             */
            override fun onFinish() {
                tvCountdown.visibility = View.GONE
                imgClose.visibility = View.VISIBLE

                val size = adsList.size
                if (size > 1) {
                    if (dialog.isShowing && !isDestroyed && positionSelected < size - 1) {
                        viewPager.currentItem = positionSelected + 1
                        initTimer(viewPager)
                    }
                } else if (dialog.isShowing && !isDestroyed) {
                    dialog.dismiss()
                }
            }
        }.start()
    }

    /**
     * Advances one page every 3 seconds until the last page. With 3 ads the first timer moves to
     * page 1 at 3 s, this one to page 2 at 6 s, then it stops and the dialog stays open.
     */
    private fun initTimer(viewPager: ViewPager) {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // The attachment check stops the chain once the dialog is dismissed, and
                // isDestroyed stops it after the activity dies.
                if (!isDestroyed && viewPager.isAttachedToWindow && positionSelected < adsList.size - 1) {
                    viewPager.currentItem = positionSelected + 1
                    initTimer(viewPager)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Disposing pending requests keeps their callbacks from touching the binding or showing a
        // dialog after destruction.
        disposable.clear()
        super.onDestroy()
    }
}
