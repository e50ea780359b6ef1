/*
 * Shows the full services list as a single category row whose nested grid holds every service, or
 * a not-found message when the list is empty. The list comes from the "list" intent extra. The
 * adapter is attached only when that list has items, and onDestroy clears it under the same
 * condition. Clearing it also lets CategoryProductAdapter release its nested adapters.
 */
package com.lanrolor.mobile.ui.overseas

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityOverseasProductBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.overseas.CategoryOverseas
import com.lanrolor.mobile.model.response.overseas.ServicesDT

class OverseasProductAct : BaseActivity<ActivityOverseasProductBinding>(), OnItemClickListener {
    override val bindingInflater: (LayoutInflater) -> ActivityOverseasProductBinding
        get() = ActivityOverseasProductBinding::inflate

    private lateinit var categoryProductAdapter: CategoryProductAdapter
    private var overseasList = arrayListOf<ServicesDT>()
    val categoryList = arrayListOf<CategoryOverseas>()

    override fun setupOnCreate() {
        with(binding) {
            initStandardActionBar(toolbar, getString(R.string.overseas_bill_payment))

            // The extra must be present, because a missing list throws here.
            overseasList = intent.getParcelableArrayListExtra<ServicesDT>("list")!!

            // One blank category yields exactly one outer row, which shows all services together.
            categoryList.add(CategoryOverseas(""))

            if (overseasList.size == 0) {
                tvProductNotFound.visibility = VISIBLE
                rvCategoryOverseas.visibility = GONE
            } else {
                tvProductNotFound.visibility = GONE
                rvCategoryOverseas.visibility = VISIBLE

                initAdapter()
            }
        }
    }

    private fun initAdapter() {
        categoryProductAdapter = CategoryProductAdapter(
            categoryList,
            overseasList
        )

        with(binding.rvCategoryOverseas) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@OverseasProductAct)
            adapter = categoryProductAdapter
        }
    }

    override fun onDestroy() {
        if(overseasList.size!=0){
            with(binding) {
                rvCategoryOverseas.adapter = null
            }
        }
        super.onDestroy()
    }

    /**
     * The nested adapters here are built without a fragment, so their cells never route clicks to
     * this method.
     */
    override fun onClickItem(position: Int) {

    }
}
