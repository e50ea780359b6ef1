/*
 * Collects a phone number, asks the server to send it a one-time code, and on success opens OTPAct
 * with that number. The next button runs validateForm first, which rejects only an empty field, so
 * any non-empty text is sent as typed. The request is held in a CompositeDisposable created in
 * setupOnCreate, which must run before any click can add to it. A failed request is passed to
 * ErrorHandler and the screen stays open.
 */
package com.lanrolor.mobile.ui.newaddnumber

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityNewAddNumberBinding
import com.lanrolor.mobile.model.response.otp.OTP
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.newotp.OTPAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddPhoneNumberAct : BaseActivity<ActivityNewAddNumberBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityNewAddNumberBinding
        get() = ActivityNewAddNumberBinding::inflate

    private lateinit var disposable: CompositeDisposable
    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        initView()
    }

    private fun initView(){
        binding.btnPrevious.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener {
            if (validateForm()){
                getOTP(binding.phoneNumber.text.toString())
            }
        }
    }

    private fun getOTP(phone: String){
        showProgressDialog()
        disposable.add(
            NetworkModule.create().getOTP(phone)
                .subscribeOn(Schedulers.io())
                .doOnTerminate { dismissProgressDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t -> handleResponse(t.data as OTP) },
                    { t: Throwable -> ErrorHandler.handleErrorAPI(t, this)}
                )
        )
    }

    /**
     * Runs on the main thread after a successful reply and does not finish this screen, so going
     * back from OTPAct returns here.
     */
    private fun handleResponse(data: OTP){
        Toast.makeText(this, getString(R.string.number_otp_sent), Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, OTPAct::class.java)
            .putExtra("phoneNumber", binding.phoneNumber.text.toString())
        )
    }

    private fun validateForm(): Boolean{
        return if (binding.phoneNumber.text.isEmpty()){
            Toast.makeText(this, getString(R.string.required_phone_number), Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }
    }

    override fun onDestroy() {
        // Clearing disposes a pending request, so a reply arriving after the screen closes does
        // not start OTPAct.
        disposable.clear()
        super.onDestroy()
    }
}
