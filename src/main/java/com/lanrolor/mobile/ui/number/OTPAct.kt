/*
 * Runs the SMS code step of sign-in for the phone number passed in the intent, then loads the
 * user's data and opens the dashboard. A complete code from the OTP view, or a press of submit,
 * calls verifyOTP. On success it stores the login, then chains getUserProfile and
 * getUserPhoneNumber, and handleResponse saves the merged profile before starting the dashboard.
 * The progress dialog shown in verifyOTP stays up across that whole chain. It is closed by any
 * failing step or when the phone number request ends. Every request is added to one
 * CompositeDisposable, which onDestroy clears.
 */
package com.lanrolor.mobile.ui.number

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.widget.Toast
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivitySmsOtpBinding
import com.lanrolor.mobile.model.post.otp.VerifyOTPBody
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import `in`.aabhasjindal.otptextview.OTPListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

class OTPAct : BaseActivity<ActivitySmsOtpBinding>() {
    private var smsBroadcastReceiver: SmsOtpBroadcastReceiver? = null
    private var intentFilter: IntentFilter? = null
    private lateinit var disposable: CompositeDisposable
    /**
     * Holds the code from the last onOTPComplete; it stays empty until the view reports a full
     * code.
     */
    var otp: String = ""
    var phoneNumber: String = ""
    private val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySmsOtpBinding {
        return ActivitySmsOtpBinding::inflate
    }

    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        initStandardActionBar(binding.toolbar, getString(R.string.number_sms_otp))
        // The extra is required: the !! throws if the launching screen did not put "phoneNumber".
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        // Only the last four characters are shown, so "081234567890" appears as "7890"; a number
        // shorter than four characters would make substring throw.
        binding.tvOtpDesc.text = String.format(
            resources.getString(
                R.string.number_otp_description, phoneNumber.substring(
                    phoneNumber.length - 4,
                    phoneNumber.length
                )
            )
        )

        binding.otpView.otpListener = object : OTPListener {
            // Any edit drops the last complete code, so the submit button never sends a stale one.
            override fun onInteractionListener() { this@OTPAct.otp = "" }

            override fun onOTPComplete(otp: String) {
                this@OTPAct.otp = otp
                verifyOTP()
                hideSoftKeyboard(binding.otpView)
            }
        }
        initOnClickListener()
        initView()
        binding.btnResendOtp.isEnabled = true
        binding.btnResendOtp.text = getString(R.string.number_resend_otp)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initView() {
        // The image is loaded only when an otp image value exists and is non-empty; otherwise the
        // layout's own image stays.
        if (Preferences.mainImage != null && Preferences.mainImage?.otp != null && Preferences.mainImage?.otp?.length!! > 0) {
            Glide.with(this).load(Preferences.mainImage?.otp).into(binding.ivOtp)
        }
    }

    private fun initOnClickListener() {
        binding.btnSubmit.setOnClickListener {
            if (otp.isEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.required_otp),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                verifyOTP()
            }
        }
        binding.btnResendOtp.setOnClickListener {
            getOTP(phoneNumber)
        }
    }

    /**
     * Resends a code to the given number. doOnTerminate closes the dialog on both success and
     * error before the toast or error handler runs.
     */
    private fun getOTP(phone: String) {
        this.showProgressDialog()
        disposable.add(
            NetworkModule.create().getOTP(
                phone
            ).subscribeOn(
                Schedulers.io()
            ).doOnTerminate {
                this.dismissProgressDialog()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                Toast.makeText(
                    this,
                    getString(R.string.number_otp_sent),
                    Toast.LENGTH_SHORT
                ).show()
            }, {
                ErrorHandler.handleErrorAPI(it, this)
            })
        )
    }

    /**
     * Nothing dismisses the dialog here on success; it stays up until getUserPhoneNumber ends or a
     * later step fails.
     */
    private fun verifyOTP() {
        val body = VerifyOTPBody(
            3,
            client_secret = Constant.clientSecret!!,
            dorm = "TEST",
            grant_type = "password",
            otp = otp,
            phone = phoneNumber
        )
        this.showProgressDialog()
        disposable.add(
            NetworkModule.create().postVerifyOTP(body).subscribeOn(
                Schedulers.io()
            ).doOnTerminate {
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Login data is stored before the profile request is built, so that request runs
                // after the saved login.
                Preferences.saveLoginResponse(it.data)
                Preferences.saveDefaultCountry(Country("", "", 1, ""))
                Preferences.saveLogin()
                getUserProfile()
            }, {
                this.dismissProgressDialog()
                ErrorHandler.handleErrorAPI(it, this)
            })
        )
    }

    private fun getUserProfile() {
        disposable.add(
            NetworkModule.create().getUserProfile().subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp ->
                val data = resp.data
                // The profile is carried forward rather than saved here; handleResponse saves it
                // once the numbers are merged in.
                getUserPhoneNumber(data)
            }, {
                this.dismissProgressDialog()
                ErrorHandler.handleErrorAPI(it, this)
            })
        )
    }

    private fun getUserPhoneNumber(data: Profile?) {
        disposable.add(
            NetworkModule.create().getUserPhoneNumber().subscribeOn(
                Schedulers.io()
            ).doOnTerminate {
                this.dismissProgressDialog()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ resp ->
                getMobileVersion()
                // If the number list is null, no profile is saved and the screen stays open, with
                // the dialog already dismissed.
                resp.data?.let {
                    handleResponse(it, data)
                }
            }, {
                ErrorHandler.handleErrorAPI(it, this)
            })
        )
    }

    private fun getMobileVersion() {
        disposable.add(
            NetworkModule.create().getMobileVersion().subscribeOn(Schedulers.io())
                .doOnTerminate {
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                }, {
                })
        )
    }

    /**
     * Clears the cart and usage, then marks which of the account's numbers is the one just
     * verified. For numbers "0811" and "0822" with phoneNumber "0822", only "0822" gets
     * is_active_on_mobile true, and its msisdn and id become the profile's phone and phone_id.
     * With no match, every number stays inactive and the profile phone is left as loaded. A null
     * profile throws at the !!.
     */
    private fun handleResponse(listResponse: List<com.lanrolor.mobile.model.response.profile.Number>, data: Profile?) {
        Preferences.saveProductToCart(ArrayList())
        Preferences.removeUsage()
        listResponse.map {
            it.is_active_on_mobile = false
        }
        val firstItem = listResponse.find { it.msisdn == phoneNumber }
        if (firstItem != null) {
            firstItem.is_active_on_mobile = true
            data!!.phone = firstItem.msisdn
            data.phone_id = firstItem.id
        }
        data!!.numbers = listResponse
        Preferences.saveProfileResponse(data)
        // CLEAR_TASK with NEW_TASK removes this screen and the ones behind it, so back from the
        // dashboard cannot return here.
        startActivity(
            Intent(
                this,
                DashboardAct::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    override fun onDestroy() {
        smsBroadcastReceiver = null
        // Clearing disposes pending requests, so no callback touches this activity after it is
        // destroyed.
        disposable.clear()
        super.onDestroy()
    }

}
