/*
 * Shows the plans fetched from the server for a golden number handed in by the launching screen,
 * and forwards the chosen plan with that number to the summary screen. setupOnCreate reads the
 * number, starts the request and builds the adapter. The response fills productList and the
 * adapter in the same order. A tap then indexes productList by position and starts
 * SummaryGoldenNumberAct.
 */
package com.lanrolor.mobile.ui.golden.plan

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityPlanSelectionBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.buy.ProductAdapter
import com.lanrolor.mobile.ui.golden.summary.SummaryGoldenNumberAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PlanSelectionAct : BaseActivity<ActivityPlanSelectionBinding>(), OnItemClickListener {

    override val bindingInflater: (LayoutInflater) -> ActivityPlanSelectionBinding =
        ActivityPlanSelectionBinding::inflate

    /**
     * Set once from the launching intent and passed on unchanged to the summary screen.
     */
    private lateinit var goldenNumber: Product
    /**
     * Kept in the same order as the adapter's items, so a clicked position indexes the matching
     * Product.
     */
    val productList = arrayListOf<Product>()

    private var disposable: Disposable? = null
    private lateinit var productAdapter: ProductAdapter

    override fun setupOnCreate() {

        initStandardActionBar(binding.toolbar, getString(R.string.golden_select_plan))

        // The launching intent must carry a Product under the simple class name key; a missing
        // extra fails the !! assertion here.
        goldenNumber = intent.getParcelableExtra(Product::class.simpleName)!!

        // The result is delivered on the main thread after this method returns, so initAdapter
        // below has already assigned productAdapter by the time handleResponse uses it.
        getProducts()
        initAdapter()
    }

    override fun onDestroy() {
        // Cancels a pending request so its callbacks cannot reach the adapter or the dialog after
        // the screen is destroyed.
        disposable?.dispose()
        binding.rvPlanSelection.adapter = null
        super.onDestroy()
    }

    fun initAdapter() {
        productAdapter = ProductAdapter(this)
        binding.rvPlanSelection.setHasFixedSize(true)
        binding.rvPlanSelection.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPlanSelection.adapter = productAdapter
    }

    fun getProducts() {
        showProgressDialog()
        disposable = NetworkModule.create().getProducts("0")
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                // Runs whether the request succeeds or fails, so the dialog shown above is closed
                // in both cases.
                dismissProgressDialog()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResponse(response.data)
            }, { error ->
                ErrorHandler.handleErrorAPI(error, this)
            })
    }

    private fun handleResponse(data: List<Product>?) {
        // The flag is set before the items are replaced, so the adapter already has it when it
        // binds the new plans.
        productAdapter.isPlanSelection = true
        productList.clear()
        productList.addAll(data!!)
        productAdapter.replaceItem(data)
    }

    override fun onClickItem(position: Int) {
        // The golden number goes back under the same key it was read from, and the tapped plan
        // goes under "planSelection".
        startActivity(
            Intent(this, SummaryGoldenNumberAct::class.java).putExtra(
                Product::class.simpleName,
                goldenNumber
            )
                .putExtra(
                    "planSelection",
                    productList[position]
                )
        )
    }
}
