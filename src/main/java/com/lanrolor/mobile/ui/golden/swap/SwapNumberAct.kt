/*
 * Lets the user pick one of their own phone numbers to attach to a golden-number product, then
 * passes that product on to the summary screen. The product comes from the launching intent. The
 * user's numbers are fetched from the network, turned into Product rows and shown as a
 * single-choice list with the first row preselected. The swapNumber field always holds the
 * currently chosen number. The continue button copies it into the product's swap_msisdn before
 * opening SummaryGoldenNumberAct.
 */
package com.lanrolor.mobile.ui.golden.swap

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivitySwapNumberBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.ui.golden.number.SelectGoldenNumberAdapter
import com.lanrolor.mobile.ui.golden.summary.SummaryGoldenNumberAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SwapNumberAct : BaseActivity<ActivitySwapNumberBinding>(), OnItemClickListener {

    private lateinit var selectGoldenNumberAdapter: SelectGoldenNumberAdapter
    private var disposable: Disposable? = null
    /**
     * Received from the launching intent, changed in place with the chosen number, and forwarded
     * to the summary screen.
     */
    private lateinit var goldenNumber: Product
    /**
     * Left uninitialised when the fetch returns no numbers, which is why the continue handler
     * checks it first.
     */
    private lateinit var swapNumber: String
    /**
     * Shared by reference with the adapter, so changes to the selection flags here show up after
     * notifyDataSetChanged.
     */
    val numberList: ArrayList<Product> = arrayListOf()

    override val bindingInflater: (LayoutInflater) -> ActivitySwapNumberBinding
        get() = ActivitySwapNumberBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.golden_swap_number))
        // The launcher must put a Product under the class's simple name as key; the !! throws if
        // it is absent.
        goldenNumber = intent.getParcelableExtra<Product>(Product::class.simpleName)!!
        getUserPhoneNumber()
        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnContinue.setOnClickListener {
            // With an empty number list nothing was ever chosen, so the tap is ignored rather than
            // sending an unset number.
            if (!::swapNumber.isInitialized) return@setOnClickListener
            goldenNumber.swap_msisdn = swapNumber
            startActivity(Intent(this, SummaryGoldenNumberAct::class.java).putExtra(Product::class.simpleName, goldenNumber))
        }
    }

    private fun initAdapter() {
        selectGoldenNumberAdapter = SelectGoldenNumberAdapter(this, numberList)
        binding.rvGoldenNumber.setHasFixedSize(true)
        binding.rvGoldenNumber.layoutManager = LinearLayoutManager(this)
        binding.rvGoldenNumber.adapter = selectGoldenNumberAdapter
        binding.rvGoldenNumber.isFocusable = false
        binding.linParent.requestFocus()
    }

    override fun onDestroy() {
        disposable?.dispose()
        // Detaches the adapter from the RecyclerView when the screen is destroyed.
        binding.rvGoldenNumber.adapter = null
        super.onDestroy()
    }

    private fun getUserPhoneNumber() {
        // The disposable is kept so onDestroy can cancel an unfinished request; the progress
        // dialog is dismissed on success or error alike.
        disposable = NetworkModule.create().getUserPhoneNumber()
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val listPhoneNumber: ArrayList<Product> = ArrayList()
                it.data!!.forEach { phoneNumber ->
                    listPhoneNumber.add(Product(name = phoneNumber.msisdn))
                }
                if (listPhoneNumber.size > 0) {
                    // Makes the first number the default choice, matching the flag set on the
                    // first row in handleResponse, so continue works without a tap.
                    swapNumber = listPhoneNumber[0].name!!
                }
                handleResponse(listPhoneNumber)
            }, { throwable ->
                ErrorHandler.handleErrorAPI(throwable, this)
            })
    }

    private fun handleResponse(data: List<Product>) {
        numberList.clear()
        numberList.addAll(data)
        if (numberList.size > 0) {
            numberList[0].is_selected = true
        }
        // The adapter is only built once data has arrived, so onClickItem, which touches it, can
        // only run afterwards.
        initAdapter()
    }

    override fun onClickItem(position: Int) {
        // Keeps exactly one selected row: for example, tapping position 2 of three clears rows 0
        // and 1 and then marks row 2.
        numberList.forEach { number -> number.is_selected = false }
        swapNumber = numberList[position].name!!
        numberList[position].is_selected = true
        selectGoldenNumberAdapter.notifyDataSetChanged()
    }
}
