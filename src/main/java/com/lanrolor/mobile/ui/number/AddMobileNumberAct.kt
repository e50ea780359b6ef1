/*
 * Takes a phone number, asks the server for an OTP for it and opens OTPAct with that number. On
 * creation, when no login response is stored but a login value exists, it also fetches ads and
 * shows them in a full-screen, non-cancelable dialog holding a ViewPager. A countdown first shows
 * "Close in N" for three seconds, then reveals the close button and moves through the pages every
 * three seconds. Requests share one CompositeDisposable. The live timer and dialog are kept in
 * fields so that dismissing the dialog or destroying the activity can cancel them.
 */
package com.lanrolor.mobile.ui.number

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityAddNumberBinding
import com.lanrolor.mobile.model.response.ads.AdsResponse
import com.lanrolor.mobile.model.response.otp.OTP
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.ads.AdsAdapter
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddMobileNumberAct : BaseActivity<ActivityAddNumberBinding>() {

    /**
     * Index of the page the pager last reported as selected. The Next label and both timers read
     * it to decide whether to advance or stop.
     */
    var positionSelected: Int = 0
    /**
     * The same list instance is handed to AdsAdapter, so it is cleared and refilled in place each
     * time the dialog is built.
     */
    val adsList = ArrayList<String>()

    /**
     * Created in setupOnCreate, which must run before getOTP or getAds add a request.
     */
    private lateinit var disposable: CompositeDisposable
    private var adsTimer: CountDownTimer? = null
    private var adsDialog: Dialog? = null

    override val bindingInflater: (LayoutInflater) -> ActivityAddNumberBinding
        get() = ActivityAddNumberBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()

        // Without a stored login response the title stays empty, and ads are fetched only if a
        // login value exists.
        if (Preferences.getLoginResponse() == null) {
            initSimpleAccentActionBar(binding.toolbar, "")
            if (Preferences.getLogin() != null) {
                Preferences.saveAds()
                getAds()
            }
        } else {
            initAccentActionBar(binding.toolbar, getString(R.string.number_add))
        }

        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnNext.setOnClickListener {
            if (validateForm())
                getOTP(binding.etPhoneNumber.text.toString())
        }
    }

    private fun validateForm(): Boolean {
        // Only an empty field is rejected; whitespace or a malformed number is sent as typed.
        if (binding.etPhoneNumber.text.isEmpty()) {
            Toast.makeText(this, getString(R.string.required_phone_number), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun getOTP(phone: String) {

        showProgressDialog()

        disposable.add(NetworkModule.create()
                .getOTP(phone)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleResponse((response.data as OTP?))
                }, { error ->
                    ErrorHandler.handleErrorAPI(error, this)
                }))
    }

    /**
     * The parsed OTP is not used; the number passed on is read again from the input field when the
     * response arrives.
     */
    private fun handleResponse(data: OTP?) {
        Toast.makeText(this, getString(R.string.number_otp_sent), Toast.LENGTH_SHORT).show()

        startActivity(Intent(this, OTPAct::class.java)
                .putExtra("phoneNumber", binding.etPhoneNumber.text.toString()))
    }

    private fun getAds() {

        disposable.add(NetworkModule.create()
            .getAds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showDialogAds(response.data as AdsResponse?)
            }, { error ->
                ErrorHandler.handleErrorAPI(error, this)
            }))
    }

    private fun showDialogAds(data: AdsResponse?) {
        positionSelected = 0
        adsList.clear()
        data?.image?.let {
            adsList.addAll(it)
        }

        val dialog = Dialog(this, R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.activity_ads)
        // Clearing the timer and dialog references on dismiss stops a pending countdown from
        // moving a closed pager.
        dialog.window!!.setBackgroundDrawableResource(R.color.colorTransparent)
        dialog.setCancelable(false)
        adsDialog = dialog
        dialog.setOnDismissListener {
            adsTimer?.cancel()
            adsTimer = null
            adsDialog = null
        }

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val viewPager = dialog.findViewById<ViewPager>(R.id.view_pager)
        val tvNext = dialog.findViewById<TextView>(R.id.tv_next)
        val tvCountdown = dialog.findViewById<TextView>(R.id.tv_countdown)

        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        viewPager.adapter = AdsAdapter(this, adsList)
        // Drops the adapter once the pager leaves the window.
        viewPager.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                viewPager.adapter = null
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        })
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                positionSelected = position
            }
        })

        tvNext.setOnClickListener {
            // With 3 ads, Next advances from pages 0 and 1 and dismisses on page 2. With an empty
            // list, size - 1 is -1, so it dismisses at once.
            if (positionSelected < adsList.size - 1) {
                viewPager.currentItem = positionSelected + 1
            } else {
                dialog.dismiss()
            }
        }

        dialog.show()

        initTimer(tvCountdown, imgClose, viewPager, dialog)
    }

    private fun initTimer(tvCountdown: TextView, imgClose: ImageView, viewPager: ViewPager, dialog: Dialog) {
        // Runs for 3000 ms with a tick every 1000 ms. Integer division turns the remaining
        // milliseconds into whole seconds for the label.
        adsTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountdown.text = "Close in ${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                tvCountdown.visibility = View.GONE
                imgClose.visibility = View.VISIBLE

                val itemCount = adsList.size
                // With zero or one ad the dialog closes when the countdown ends. With more, it
                // advances one page and hands over to the single-argument timer. Nothing advances
                // if the user has already reached the last page.
                if (itemCount > 1) {
                    if (positionSelected < itemCount - 1) {
                        viewPager.currentItem = positionSelected + 1
                        initTimer(viewPager)
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }.start()
    }

    // Advances to the next ad every 3 seconds until the last one is shown
    fun initTimer(viewPager: ViewPager) {
        // Replaces adsTimer so that cancelling in the dismiss listener or onDestroy always reaches
        // the timer currently running.
        adsTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The chain stops on the last page without dismissing, so the user must close the
                // dialog with the close button or Next.
                if (positionSelected < adsList.size - 1) {
                    viewPager.currentItem = positionSelected + 1
                    initTimer(viewPager)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Drops pending requests so their callbacks cannot touch this destroyed activity.
        disposable.clear()
        adsTimer?.cancel()
        adsTimer = null
        adsDialog?.dismiss()
        adsDialog = null

        super.onDestroy()
    }

}
