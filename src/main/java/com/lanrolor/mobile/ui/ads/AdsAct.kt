/*
 * Shows a swipeable series of ad images fetched from the network, with a short countdown before a
 * close button appears. setupOnCreate starts the request. Its result flows through initData, which
 * fills adsList, builds the pager adapter, wires the next button and only then starts the timer.
 * positionSelected is updated by the pager listener, and the next button reads it. onDestroy stops
 * both the request and the timer.
 */
package com.lanrolor.mobile.ui.ads

import android.os.CountDownTimer
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityAdsBinding
import com.lanrolor.mobile.model.response.ads.AdsResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdsAct : BaseActivity<ActivityAdsBinding>() {
    private var disposable: Disposable? = null
    private var timer: CountDownTimer? = null
    /**
     * Index of the page on screen. The next button compares it with adsList to decide between
     * advancing and closing.
     */
    var positionSelected = 0
    private val adsList = arrayListOf<String>()

    private fun initTimer() {
       // Runs for 3 s with a tick every second. When it ends, the countdown label is hidden and
       // the close button is shown.
       timer = object : CountDownTimer(3000, 1000){
            override fun onTick(p0: Long) {
                // Integer division of the remaining milliseconds, so 2400 ms left shows "Close in
                // 2".
                binding.tvCountdown.text = "Close in ${p0/1000}"
            }

            override fun onFinish() {
                binding.tvCountdown.visibility = View.GONE
                binding.imgClose.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun getAds() {
        showProgressDialog()

        disposable = NetworkModule.create().getAds().subscribeOn(
                Schedulers.io()
            ).doOnTerminate {
                dismissProgressDialog()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // A null body reaches initData as null and leaves the pager with no pages.
                    val data = it.data as AdsResponse?
                    initData(data)

                }, {
                    ErrorHandler.handleErrorAPI(it, this)
                }
            )
    }

    private fun initData(data: AdsResponse?) {
        adsList.clear()
        data?.image?.let { it1 -> adsList.addAll(it1) }
        binding.viewPager.adapter = AdsAdapter(this, adsList)
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                positionSelected = p0
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }
        })

        binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                binding.viewPager.adapter = null
            }
        })

        binding.tvNext.setOnClickListener {
            // With three ads, pages 0 and 1 advance and page 2 closes the screen. With no ads the
            // bound is -1, so the first press closes it.
            if (positionSelected < adsList.size-1){
                binding.viewPager.currentItem = positionSelected + 1
            } else {
                finish()
            }
        }

        initTimer()
    }

    override fun getBindingInflater(): (android.view.LayoutInflater) -> ActivityAdsBinding = ActivityAdsBinding::inflate

    override fun setupOnCreate() {
        getAds()
        binding.imgClose.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Disposing and cancelling here keeps a late response or tick from touching the binding of
        // a destroyed screen.
        disposable?.dispose()
        timer?.cancel()
        super.onDestroy()
    }
}
