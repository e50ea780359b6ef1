/*
 * Shows the current profile's invoices in a vertical list, loaded once when the screen is created.
 * setupOnCreate sets the toolbar, builds the adapter over invoiceList, then requests invoices for
 * the phone number stored in Preferences. The reply is copied into invoiceList, which the adapter
 * holds by reference, so the adapter must exist before any reply arrives. When no phone is stored,
 * or the reply has no invoices, a no-data label is shown instead. The request's subscription is
 * kept so onDestroy can dispose it.
 */
package com.lanrolor.mobile.ui.invoice

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityInvoiceBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.invoice.Invoice
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InvoiceAct : BaseActivity<ActivityInvoiceBinding>(), OnItemClickListener{
    private lateinit var invoiceAdapter: InvoiceAdapter
    /**
     * Handed to InvoiceAdapter by reference; handleResponse refills this same list, so it must be
     * changed in place, not replaced.
     */
    val invoiceList = arrayListOf<Invoice>()
    private var disposable: Disposable? = null

    override val bindingInflater: (LayoutInflater) -> ActivityInvoiceBinding
        get() = ActivityInvoiceBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.account_monthly_invoice))
        initAdapter()
        getListInvoice()
    }

    private fun initAdapter(){
        invoiceAdapter = InvoiceAdapter(invoiceList)
        binding.rvInvoice.setHasFixedSize(true)
        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        binding.rvInvoice.adapter = invoiceAdapter
    }

    override fun onClickItem(position: Int) {

    }

    override fun onDestroy() {
        // Disposing stops a pending request from calling handleResponse after the views are gone.
        disposable?.dispose()
        binding.rvInvoice.adapter = null
        super.onDestroy()
    }

    private fun getListInvoice(){
        showProgressDialog()
        Preferences.getProfileResponse()?.phone?.let {
            disposable = NetworkModule.create()
                .getListInvoice(
                    it)
                .subscribeOn(Schedulers.io())
                .doOnTerminate { dismissProgressDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t -> handleResponse(t.data) },
                    { t: Throwable ->
                        dismissProgressDialog()
                        ErrorHandler.handleErrorAPI(t, this)
                    })
        } ?: run {
            dismissProgressDialog()
            handleResponse(null)
        }
    }

    private fun handleResponse(data: List<Invoice>?){
        // A null or empty list only shows the no-data label; rows loaded earlier stay as they
        // were.
        if (!data.isNullOrEmpty()){
            binding.tvNoData.visibility = View.GONE
            invoiceList.clear()
            invoiceList.addAll(data)
            invoiceAdapter.notifyDataSetChanged()
        } else{
            binding.tvNoData.visibility = View.VISIBLE
        }
    }
}
