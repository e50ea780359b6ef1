/*
 * Shows an order summary for a chosen golden number and, when one was passed, a selected plan,
 * then forwards both to the payment screen. Both Products come from intent extras, keyed by the
 * Product class simple name and "planSelection", and are passed on under the same keys. The golden
 * number is required, while the plan is optional and only adds its row and a combined total.
 */
package com.lanrolor.mobile.ui.golden.summary

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityGoldenNumberSummaryBinding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.ui.payment.PaymentAct

class SummaryGoldenNumberAct : BaseActivity<ActivityGoldenNumberSummaryBinding>() {

    private var goldenNumber: Product? = null
    private var planSelected: Product? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityGoldenNumberSummaryBinding =
        ActivityGoldenNumberSummaryBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.golden_order_summary))

        goldenNumber = intent.getParcelableExtra(Product::class.simpleName)
        planSelected = intent.getParcelableExtra("planSelection")

        initView(goldenNumber)
        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnAddToCart.setOnClickListener {
            startActivity(
                Intent(this, PaymentAct::class.java)
                    .putExtra(Product::class.simpleName,
                        goldenNumber)
                    .putExtra("planSelection", planSelected)
            )
        }
    }

    private fun initView(goldenNumber: Product?) {
        // The golden number extra must be present; if it is missing, the non-null assertion throws
        // here.
        binding.tvGoldenNumber.text = goldenNumber!!.name
        binding.tvGoldenNumberPrice.text = goldenNumber.price_text
        binding.tvTotalGoldenNumberPrice.text = goldenNumber.price_text

        if(planSelected != null){
            binding.linPlanSelected.visibility = View.VISIBLE
            binding.tvPlanSelected.text = planSelected!!.name
            binding.tvPlanSelectedPrice.text = planSelected!!.price_text

            // The total is the currency code, a space, and the integer sum of both prices; for
            // example, code "USD" with prices 150 and 50 gives "USD 200". A null currency yields
            // "null 200".
            binding.tvTotalGoldenNumberPrice.text = goldenNumber.currency?.code.plus(" ").plus((goldenNumber.price!!.toInt() + planSelected!!.price!!.toInt()))
        }

    }
}
