/*
 * Collects a full name, contact number and preferred number, checks that none is empty, and posts
 * them to the server before opening the payment-success screen. The save button drives the flow:
 * validation runs first, and a request is sent only when it passes. The request runs on the io
 * scheduler and its result is delivered on the main thread. The progress dialog shown before the
 * request is dismissed when the request terminates. The subscription is kept in a field so
 * onDestroy can dispose it.
 */
package com.lanrolor.mobile.ui.golden.request

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityRequestNumberBinding
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.payment.PaymentSuccessfulAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RequestNumberAct : BaseActivity<ActivityRequestNumberBinding>() {

    private var disposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityRequestNumberBinding =
        ActivityRequestNumberBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.golden_request_number))
        initViewClickedHandler()
    }

    private fun initViewClickedHandler() {
        binding.btnSave.setOnClickListener {
            if (validateForm()) {
                postRequestNumber()
            }
        }
    }

    /**
     * Fields are checked in order (full name, contact number, preferred number), and only the
     * first empty one gets a toast; whitespace-only text passes because isEmpty does not trim.
     */
    private fun validateForm(): Boolean {
        if (binding.etFullName.text.toString().isEmpty()) {
            showToastMessage(this, getString(R.string.required_full_name))
            return false
        }

        if (binding.etContactNumber.text.toString().isEmpty()) {
            showToastMessage(this, getString(R.string.required_contact_number))
            return false
        }

        if (binding.etPreferredNumber.text.toString().isEmpty()) {
            showToastMessage(this, getString(R.string.required_prefrred_golden))
            return false
        }

        return true
    }

    private fun postRequestNumber() {
        // Shown before subscribing, and dismissed by doOnTerminate after both success and error.
        showProgressDialog(this)

        val fullName = binding.etFullName.text.toString()
        val contactNumber = binding.etContactNumber.text.toString()
        val preferredNumber = binding.etPreferredNumber.text.toString()

        disposable = NetworkModule
            .create()
            .postRequestNumber(fullName, contactNumber, preferredNumber)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    startActivity(
                        Intent(this, PaymentSuccessfulAct::class.java).putExtra(
                            "successRequestNumber",
                            "successRequestNumber"
                        )
                    )
                },
                {
                    // On error the screen stays open with the entered values, so the user can tap
                    // save again.
                    ErrorHandler.handleErrorAPI(it, this)
                }
            )
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late success or error callback from starting an
        // activity or showing UI for a destroyed screen.
        disposable?.dispose()
        super.onDestroy()
    }

}
