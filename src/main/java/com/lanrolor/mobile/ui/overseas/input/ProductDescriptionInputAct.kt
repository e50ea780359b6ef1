/*
 * Collects a mobile number and an account number for a chosen service and denomination, then
 * forwards all four to the order summary screen. setupOnCreate reads both parcelables from the
 * launching intent, wires the continue button and titles the toolbar with the denomination name.
 * The click handler starts ProductSummaryAct only when validateForm passes.
 */
package com.lanrolor.mobile.ui.overseas.input

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityProductDescriptionInputBinding
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.ui.overseas.summary.ProductSummaryAct
import com.lanrolor.mobile.utils.extensions.showToastMessage

class ProductDescriptionInputAct : BaseActivity<ActivityProductDescriptionInputBinding>() {

    private lateinit var service : ServicesDT
    private lateinit var denomination : Denomination

    override val bindingInflater: (LayoutInflater) -> ActivityProductDescriptionInputBinding
        get() = ActivityProductDescriptionInputBinding::inflate

    override fun setupOnCreate() {
        // Both extras are required: if "service" or "denomination" is missing, the !! throws and
        // the screen fails to open.
        service = intent.getParcelableExtra<ServicesDT>("service")!!
        denomination = intent.getParcelableExtra<Denomination>("denomination")!!
        initOnClickListener()

        val toolbar = binding.toolbar
        initStandardActionBarDarkTitle(toolbar, denomination.name)
    }

    //ini method yang dipakai untuk menambahkan event onclick
    private fun initOnClickListener() {
        binding.btnContinue.setOnClickListener{
            if (validateForm()){
                // These extra keys must match the ones ProductSummaryAct reads back with
                // getParcelableExtra and getStringExtra.
                startActivity(
                    Intent(this, ProductSummaryAct::class.java)
                        .putExtra("service", service)
                        .putExtra("denomination", denomination)
                        .putExtra("accountNumber", binding.etAccountNumber.text.toString())
                        .putExtra("mobileNumber", binding.etMobileNumber.text.toString())
                )
            }
        }
    }

    private fun validateForm() : Boolean{

        // Checks run in order and stop at the first failure, so an empty mobile number is reported
        // before an empty account number. Only a zero-length string fails, so input made only of
        // spaces passes.
        if (binding.etMobileNumber.text.toString().length == 0){
            showToastMessage(this, getString(R.string.required_mobile_number))
            return false
        }

        if (binding.etAccountNumber.text.toString().length == 0){
            showToastMessage(this, getString(R.string.required_account))
            return false
        }

        return true
    }
}
