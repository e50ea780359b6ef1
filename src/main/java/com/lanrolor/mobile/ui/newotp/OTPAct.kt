/*
 * Verifies an SMS one-time code for the phone number passed in the launching intent, then signs
 * the user in through a chain of network calls. A verify request stores the login data and then
 * fetches the profile, then the phone numbers (which also starts a version request), and finally
 * saves the profile and opens the next screen. Every RxJava subscription goes into one
 * CompositeDisposable, created in setupOnCreate and cleared in onDestroy. The progress dialog
 * opens once at verification and closes on an error in a step or when the phone-number request
 * ends.
 */
package com.lanrolor.mobile.ui.newotp

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.widget.Toast
import co.omise.android.extensions.setOnAfterTextChangeListener
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityNewOtpBinding
import com.lanrolor.mobile.model.post.otp.VerifyOTPBody
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.number.SmsOtpBroadcastReceiver
import com.lanrolor.mobile.ui.readytogo.ReadyToGoAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

class OTPAct : BaseActivity<ActivityNewOtpBinding>() {

    override val getBindingInflater: (LayoutInflater) -> ActivityNewOtpBinding
        get() = ActivityNewOtpBinding::inflate


    private var intentFilter: IntentFilter? = null
    private var smsBroadcastReceiver: SmsOtpBroadcastReceiver? = null
    /**
     * Lateinit, so it must be assigned in setupOnCreate before any request is added, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var disposable: io.reactivex.disposables.CompositeDisposable

    /**
     * Holds the code last submitted, by the six-character listener or by Next; verifyOTP reads it
     * from here.
     */
    var otp: String = ""
    var phoneNumber: String = ""

    private var sdf = SimpleDateFormat("mm:ss", Locale.getDefault())


    override fun setupOnCreate() {

        disposable = CompositeDisposable()
        with(binding) {
            // The !! throws if the activity is started without a "phoneNumber" extra, so every
            // caller must supply it.
            phoneNumber = intent.getStringExtra("phoneNumber")!!
            // Verify automatically once a full 6-digit code has been entered
            etOtp.setOnAfterTextChangeListener {
                // This runs after every edit, so any edit that leaves exactly six characters sends
                // another verification request.
                if (binding.etOtp.text.toString().length == 6) {
                    otp = binding.etOtp.text.toString()
                    verifyOTP()
                    hideSoftKeyboard(etOtp)
                }
            }

            initOnClickListener()
            initView()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }


    private fun initView() {
    }

    private fun initOnClickListener() {
        with(binding) {

            btnPrevious.setOnClickListener {
                finish()
            }

            btnNext.setOnClickListener {
                // Only emptiness is checked here, so a code shorter than six characters is still
                // sent for verification.
                if (etOtp.text.isEmpty()) {
                    Toast.makeText(this@OTPAct, getString(R.string.required_otp), Toast.LENGTH_SHORT).show()
                } else{
                    otp = etOtp.text.toString()
                    verifyOTP()
                }
            }
        }
    }

    private fun getOTP(phone: String) {
        showProgressDialog(this)
        disposable.add(
            NetworkModule.create().getOTP(phone).subscribeOn(Schedulers.io())
                .doOnTerminate {

                    dismissProgressDialog(this)

                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Toast.makeText(this, getString(R.string.number_otp_sent), Toast.LENGTH_SHORT).show()
                }) {
                   ErrorHandler.handleErrorAPI(it, this)

                }
        )
    }

    internal fun verifyOTP() {
        // The arguments are positional; only otp and phoneNumber vary between calls. The !! throws
        // if Constant.clientSecret is null.
        val otpBody = VerifyOTPBody(
            3,
            Constant.clientSecret!!,
            "TEST",
            "password",
            otp,
            phoneNumber
        )
        // The dialog stays open for the whole chain, because this request's doOnTerminate does
        // nothing and success hands straight on to getUserProfile.
        showProgressDialog(this)

        disposable.add(
            NetworkModule.create().postVerifyOTP(otpBody).subscribeOn(Schedulers.io())
                .doOnTerminate {

                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Login state is written before the profile request starts, so it stays stored
                    // even if a later step fails.
                    Preferences.saveLoginResponse(it.data)
                    Preferences.saveDefaultCountry(Country("", "", 1, ""))
                    Preferences.saveLogin()

                    getUserProfile()

                }) { error ->

                    dismissProgressDialog(this)
                    ErrorHandler.handleErrorAPI(error, this)
                }
        )
    }

    private fun getUserProfile() {
        disposable.add(
            NetworkModule.create().getUserProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The profile may be null here, and handleResponse dereferences it with !!, so
                    // a null data field crashes.
                    getUserPhoneNumber(it.data)
                }) { error ->
                    dismissProgressDialog(this)
                    ErrorHandler.handleErrorAPI(error, this)
                }
        )
    }


    private fun getUserPhoneNumber(profile: Profile?) {
        disposable.add(
            NetworkModule.create().getUserPhoneNumber().subscribeOn(Schedulers.io())
                .doOnTerminate {
                    // doOnTerminate runs on both success and error, so it closes the dialog
                    // whichever way the last step ends.
                    dismissProgressDialog(this)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    getMobileVersion()

                    // When data is null, handleResponse is skipped, so nothing is saved and the
                    // screen does not change.
                    it.data?.let { numbers ->
                        handleResponse(profile = profile, numbers = numbers)

                    }

                }) { error ->
                    ErrorHandler.handleErrorAPI(error, this)
                }
        )
    }

    private fun getMobileVersion() {
        disposable.add(
            NetworkModule.create().getMobileVersion().subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                }) { error ->
                }
        )
    }


    /**
     * Every number's active flag is cleared, and then only the one whose msisdn equals phoneNumber
     * is set. Example: numbers A and B with phoneNumber equal to B's msisdn gives A false and B
     * true, with the profile's phone and phone_id taken from B. If nothing matches, all flags stay
     * false and the profile phone is unchanged.
     */
    private fun handleResponse(numbers: List<Number>, profile: Profile?) {
        Preferences.saveProductToCart(arrayListOf())
        Preferences.removeUsage()
        numbers.forEach { number ->
            number.is_active_on_mobile = false
        }

        // Mark the number used for this login as the active one
        if (numbers.isNotEmpty()) {
            numbers.find { it.msisdn == "$phoneNumber" }?.let {
                it.is_active_on_mobile = true

                profile!!.phone = it.msisdn
                profile.phone_id = it.id
            }
        }
        // This throws when profile is null, even if the numbers list is empty.
        profile!!.numbers = numbers

        Preferences.saveProfileResponse(profile)
        // The activity is not finished, so Back returns to this screen.
        startActivity(Intent(this, ReadyToGoAct::class.java))
    }


    override fun onDestroy() {
        smsBroadcastReceiver = null
        // clear() disposes pending requests so their callbacks never touch a destroyed activity,
        // while leaving the container reusable.
        disposable.clear()
        super.onDestroy()
    }


}
