/*
 * Shows the signed-in user's cached profile and lets them edit and save it. initView fills the
 * fields from Preferences and sets the layout by customer_type. When the type is missing,
 * getUserProfile fetches it, stores it and runs initView again. Save runs validateForm, then
 * postUpdateProfile, which keeps the cached numbers and phone in the returned profile, stores it
 * and closes the screen. Both requests share one CompositeDisposable. It is created first in
 * setupOnCreate and cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.user

import android.app.DatePickerDialog
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityPersonalInfoBinding
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.date.DateUtils
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PersonalInfoAct : BaseActivity<ActivityPersonalInfoBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityPersonalInfoBinding
        get() = ActivityPersonalInfoBinding::inflate

    /**
     * Holds the subscriptions of both requests. It is lateinit, so it must be set before initView
     * can call getUserProfile, or that call throws UninitializedPropertyAccessException.
     */
    private lateinit var disposable: CompositeDisposable

    override fun setupOnCreate() {
        // Must run before initView, because initView may start a request that is added to this
        // container.
        disposable = CompositeDisposable()
        initStandardActionBar(binding.toolbar, getString(R.string.account_personal_info))
        initView()
        initViewClickedHandler()
    }

    private fun initView() {
        // Needs a profile already cached; with none, the !! throws NullPointerException.
        val dataObj = Preferences.getProfileResponse()!!
        binding.etFullName.setText(dataObj.fullname)
        binding.etUsername.setText(dataObj.username)
        binding.etEmailAddress.setText(dataObj.email)
        if (!dataObj.date_of_birth.isNullOrEmpty()) {
            // The stored date is shown in display form; postUpdateProfile turns the field text
            // back with DateUtils.toReverseSimpleDateFormat before sending it.
            binding.etDateBirth.setText(DateUtils.toSimpleDateFormat(dataObj.date_of_birth))
        }

        // Done on the email keyboard hides the keyboard and clears focus, and returns true to
        // consume the action. Other actions return false, so their default handling still runs.
        binding.etEmailAddress.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard(binding.etEmailAddress)
                binding.etEmailAddress.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })

        // The date field never takes typed input; its text changes only through setText here and
        // in the picker callback.
        binding.etDateBirth.isEnabled = false

        // Both branches disable the name, hide the username, enable the email and disable the
        // picker button. Only corporate_full also hides Save and the birth-date layout; every
        // other type shows them.
        if(dataObj.customer_type != null) {
            if (dataObj.customer_type == "corporate_full") {
                binding.etFullName.isEnabled = false
                binding.etUsername.visibility = View.GONE
                binding.etEmailAddress.isEnabled = true
                binding.btnShowDatePicker.isEnabled = false

                binding.btnSave.visibility = View.GONE

                binding.tlBirthDate.visibility = View.GONE
                binding.tlUsername.visibility = View.GONE
            } else {
                binding.etFullName.isEnabled = false
                binding.etUsername.visibility = View.GONE
                binding.etEmailAddress.isEnabled = true
                binding.btnShowDatePicker.isEnabled = false

                binding.btnSave.visibility = View.VISIBLE

                binding.tlBirthDate.visibility = View.VISIBLE
                binding.tlUsername.visibility = View.GONE
            }
        } else {
            // Without a customer type, the profile is fetched, its type is stored and, when one is
            // returned, initView runs again to apply the type-specific layout.
            getUserProfile()
        }
    }

    private fun initViewClickedHandler() {
        binding.btnSave.setOnClickListener {
            if (validateForm()) {
                postUpdateProfile()
            }
        }

        binding.btnShowDatePicker.setOnClickListener {
            showDatePickerDialog()
        }
    }

    private fun showDatePickerDialog() {
        val dataObj = Preferences.getProfileResponse()!!
        val c = Calendar.getInstance()
        // Initial date is read from the yyyy-MM-dd prefix of the stored date of birth
        val hasDob = !dataObj.date_of_birth.isNullOrEmpty()
        // The date is read from fixed offsets: "1990-07-15" gives year 1990, month 7 - 1 = 6
        // (Calendar months start at 0) and day 15. A shorter or non-numeric string makes substring
        // or toInt throw.
        val year = if (hasDob) dataObj.date_of_birth.substring(0, 4).toInt() else c.get(Calendar.YEAR)
        val month = if (hasDob) dataObj.date_of_birth.substring(5, 7).toInt() - 1 else c.get(Calendar.MONTH)
        val day = if (hasDob) dataObj.date_of_birth.substring(8, 10).toInt() else c.get(Calendar.DAY_OF_MONTH)

        // The picker starts from the cached date of birth, not from the text now in the field. The
        // callback month starts at 0, hence month + 1, and the string is not zero-padded: 5 June
        // 1990 becomes "1990-6-5".
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                binding.etDateBirth.setText(DateUtils.toSimpleDateFormat("$year-${month + 1}-$dayOfMonth"))
            }, year, month, day
        )

        // Setting the latest selectable date to now keeps birth dates from being in the future.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. The result is
     * true only when the name, email format and birth date all pass.
     */
    private fun validateForm(): Boolean {
        if (binding.etFullName.text.toString().isEmpty()) {
            showToastMessage(getString(R.string.required_name))
            return false
        }

        if (binding.etEmailAddress.text.toString().isEmpty()) {
            showToastMessage(getString(R.string.required_email))
            return false
        }

        if (!isValidEmail(binding.etEmailAddress.text.toString())) {
            showToastMessage(getString(R.string.invalid_email))
            return false
        }

        if (binding.etDateBirth.text.toString().isEmpty()) {
            showToastMessage(getString(R.string.required_date_of_birth))
            return false
        }

        return true
    }

    private fun isValidEmail(target: CharSequence) =
        !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    /**
     * The request sends the name, the birth date converted back from display form, and the email.
     */
    private fun postUpdateProfile() {
        showProgressDialog()
        disposable.add(
            NetworkModule.create()
                .postUpdateProfile(
                    binding.etFullName.text.toString(),
                    DateUtils.toReverseSimpleDateFormat(binding.etDateBirth.text.toString()),
                    binding.etEmailAddress.text.toString()
                )
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    // doOnTerminate runs on both success and error, so the progress dialog shown
                    // above always gets dismissed.
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Carry the locally stored numbers and phone over to the updated profile
                    val numbersData = ArrayList<Number>()
                    numbersData.clear()
                    // saveProfileResponse below replaces the whole cached profile. So the numbers,
                    // phone and phone_id are read from the old cache first and copied onto the
                    // response, which is cast to Profile.
                    numbersData.addAll(Preferences.getProfileResponse()!!.numbers)
                    val phone = Preferences.getProfileResponse()!!.phone
                    val phoneId = Preferences.getProfileResponse()!!.phone_id
                    val data = it.data as Profile
                    data.numbers = numbersData
                    data.phone = phone
                    data.phone_id = phoneId
                    Preferences.saveProfileResponse(data)
                    Toast.makeText(
                        this,
                        getString(R.string.data_updated), Toast.LENGTH_SHORT
                    ).show()
                    // Closes the screen only after the new profile is stored.
                    this.finish()
                }, {
                    // On failure the screen stays open, so the user can retry.
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    private fun getUserProfile() {
        disposable.add(
            NetworkModule.create().getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val dataObj = Preferences.getProfileResponse()!!
                    // Only customer_type is taken from the fresh response; every other cached
                    // field stays as it was.
                    dataObj.customer_type = (it.data as Profile).customer_type
                    Preferences.saveProfileResponse(dataObj)
                    if (dataObj.customer_type != null) {
                        // Runs only when a type came back, so this cannot loop; a null type leaves
                        // the layout as inflated. Running initView again reloads every field from
                        // the cache.
                        initView()
                    }
                }, {
                    dismissProgressDialog()
                    ErrorHandler.handleErrorAPI(it,this)
                })
        )
    }

    override fun onDestroy() {
        // Disposes any request still pending, so no callback touches the binding after the
        // activity is destroyed.
        disposable.clear()
        super.onDestroy()
    }
}
