/*
 * Shows a banner image and a list of golden-number categories loaded from the server.
 * onViewCreated loads the banner from stored preferences and starts the request. When the response
 * arrives, its data replaces goldeNumberPriceList and a new GoldenNumberAdapter is built over that
 * list. onDestroyView cancels the request and detaches the adapter.
 */
package com.lanrolor.mobile.ui.golden.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentGoldenNumberBinding
import com.lanrolor.mobile.model.response.golden.GoldenCategory
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GoldenNumberFragment : BaseFragment<FragmentGoldenNumberBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoldenNumberBinding =
        FragmentGoldenNumberBinding::inflate

    companion object {
        fun newInstance(): GoldenNumberFragment = GoldenNumberFragment()
    }

    /**
     * Shared by reference with every adapter created in initAdapter.
     */
    val goldeNumberPriceList = arrayListOf<GoldenCategory>()

    private lateinit var goldenNumberAdapter: GoldenNumberAdapter
    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMainImage()
        getGoldenNumberPriceList()
    }

    private fun initMainImage() {
        // No banner is loaded when no main image is stored.
        Preferences.getMainImage()?.let {
            Glide.with(
                requireContext()
            )
                .load(it.golden_number_banner)
                .into(binding.ivBannerGolden)
        }
    }

    private fun initAdapter() {
        // Runs once per response, so each reload replaces the previous adapter with a fresh one
        // over the same list.
        goldenNumberAdapter = GoldenNumberAdapter(goldeNumberPriceList)
        binding.rvGoldenNumberPrice.setHasFixedSize(true)
        binding.rvGoldenNumberPrice.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvGoldenNumberPrice.adapter = goldenNumberAdapter
    }

    fun getGoldenNumberPriceList() {
        disposable = NetworkModule.create().getCategoryGoldenNumber()
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResponse(response.data)
            }, { error ->
                context?.let {
                    // Reached only while the fragment still has a context; after detachment the
                    // error is dropped without handling.
                    ErrorHandler.handleErrorAPI(error, it)
                }
            })
    }

    private fun handleResponse(data: List<GoldenCategory>?) {
        goldeNumberPriceList.clear()
        // A null data list fails the !! assertion before the adapter is built.
        goldeNumberPriceList.addAll(data!!)
        initAdapter()
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from calling initAdapter on views that are being
        // destroyed.
        disposable?.dispose()
        binding.rvGoldenNumberPrice.adapter = null
        super.onDestroyView()
    }
}
