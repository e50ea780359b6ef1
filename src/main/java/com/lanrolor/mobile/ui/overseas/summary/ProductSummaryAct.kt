/*
 * Shows a read-only order summary built from the extras sent by the product input screen, then
 * passes the same four values on to the payment screen. setupOnCreate must read the intent before
 * initView and initOnClickListener run, because both use the lateinit and string fields filled
 * there.
 */
package com.lanrolor.mobile.ui.overseas.summary

import android.content.Intent
import android.view.LayoutInflater
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityProductSummaryBinding
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.payment.PaymentAct

class ProductSummaryAct : BaseActivity<ActivityProductSummaryBinding>() {

    private lateinit var service : ServicesDT
    private lateinit var denomination : Denomination
    private var accountNumber = ""
    private var mobileNumber = ""

    override val bindingInflater: (LayoutInflater) -> ActivityProductSummaryBinding
        get() = ActivityProductSummaryBinding::inflate

    override fun setupOnCreate() {
        val toolbar = binding.toolbar
        initStandardActionBarDarkTitle(toolbar, getString(R.string.overseas_order_summary))
        service = intent.getParcelableExtra<ServicesDT>("service")!!
        denomination = intent.getParcelableExtra<Denomination>("denomination")!!
        // Each of the four extras is required, and any missing key throws on its !! before the
        // view is filled.
        mobileNumber = intent.getStringExtra("mobileNumber")!!
        accountNumber = intent.getStringExtra("accountNumber")!!
        initView()
        initOnClickListener()
    }

    //ini method yang dipakai untuk menambahkan event onclick
    private fun initOnClickListener() {
        binding.btnPayment.setOnClickListener{
            startActivity(
                Intent(this, PaymentAct::class.java)
                    .putExtra("service", service)
                    .putExtra("denomination", denomination)
                    .putExtra("mobileNumber", mobileNumber)
                    .putExtra("accountNumber", accountNumber)
            )
        }
    }

    private fun initView() {
        // The customer name comes from the stored profile, not from the intent. If Preferences
        // holds no profile, this !! throws.
        binding.tvCustomerName.text = Preferences.profileResponse!!.fullname
        binding.tvServiceName.text = service.name
        binding.tvProductName.text = denomination.name
        // The same denomination price_text is shown as both the total payment and the checkout
        // total.
        binding.tvTotalPayment.text = denomination.price_text
        binding.tvAccountNumber.text = accountNumber
        binding.tvMobileNumber.text = mobileNumber
        binding.tvTotalCheckout.text = denomination.price_text
    }
}
