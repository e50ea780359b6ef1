/*
 * Shows the denominations offered by one overseas service for the default country and lets the
 * user pick one. On creation it reads the service from the intent and starts two requests, one for
 * the denomination list and one for a not-found image. It then fills the header with the service
 * name and icon. The list response refills denominationList, builds the adapter and switches
 * between the found and not-found panels, and a failed list request shows the not-found panel.
 * Both subscriptions share one CompositeDisposable, which is cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.overseas.denomination

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityProductDenominationBinding
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.model.response.product.ImageNotFound
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductDenominationAct : BaseActivity<ActivityProductDenominationBinding>() {

    private lateinit var disposable: CompositeDisposable
    private lateinit var service: ServicesDT
    private lateinit var denominationAdapter: DenominationAdapter
    val denominationList = ArrayList<Denomination>()
    override fun getBindingInflater(): (LayoutInflater) -> ActivityProductDenominationBinding {
        return ActivityProductDenominationBinding::inflate
    }

    override fun setupOnCreate() {
        disposable = CompositeDisposable()

        initStandardActionBarDarkTitle(binding.toolbar, getString(R.string.product_list))
        // A missing service extra, service_id or default country code throws here, before any
        // request starts.
        service = intent.getParcelableExtra("service")!!
        val code = Preferences.getDefaultCountry()!!.code
        getAllProductDenomination(service.service_id!!, code!!)
        getImageNotFound()

        binding.tvServiceName.text = service.name
        // A null icon throws here, and an empty string skips loading and leaves ivOverseas as laid
        // out.
        if (service.icon!!.isNotEmpty()){
            Glide.with(this).load(service.icon).into(binding.ivOverseas)
        }

        binding.btnOk.setOnClickListener {
            finish()
        }

    }

    private fun initAdapter() {
        denominationAdapter = DenominationAdapter(
            denominationList
            ,service
        )
        binding.rvDenomination.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ProductDenominationAct)
            adapter = denominationAdapter
        }
    }

    override fun onDestroy() {
        // Clearing disposes any request still running, so its callbacks cannot reach the binding
        // after destruction; the adapter is then detached from the RecyclerView.
        disposable.clear()
        binding.rvDenomination.adapter = null
        super.onDestroy()
    }

    private fun getAllProductDenomination(serviceId:String,countryCode:String) {
        showProgressDialog()
        disposable.add(NetworkModule.create().getAllProductDenomination(serviceId,countryCode)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponse(it.data)
            }, {
                // On failure only the not-found panel is shown, and no retry is made.
                dismissProgressDialog()
                binding.linProductNotFound.visibility = View.VISIBLE
                binding.linProductFound.visibility = View.GONE
            })
        )
    }

    private fun getImageNotFound() {
        disposable.add(NetworkModule.create().getImageNotFound()
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The data is cast to ImageNotFound; a failed request is ignored and leaves
                // ivImageNotFound unloaded.
                Glide.with(this).load((it.data!! as ImageNotFound).image).into(binding.ivImageNotFound)
            }, {
            })
        )
    }

    private fun handleResponse(data: List<Denomination>?){
        denominationList.clear()
        denominationList.addAll(data!!)
        // A new adapter is built on every response instead of notifying the old one.
        initAdapter()

        binding.apply {
            // For example, an empty response leaves size 0 and shows linProductNotFound, while
            // three denominations show linProductFound with three rows.
            if (denominationList.size == 0){
                linProductNotFound.visibility = View.VISIBLE
                linProductFound.visibility = View.GONE
            }else{
                linProductNotFound.visibility = View.GONE
                linProductFound.visibility = View.VISIBLE
            }
        }
    }
}
