/*
 * Loads every service from the network and shows a home summary of them in a four-column grid,
 * next to a country button that opens CountrySelectionAct. On success the full result is kept in
 * overseasList, and a filtered, capped copy is handed to a new OverseasAdapter. Tapping that
 * adapter's "See All" cell calls back into onClickItem, which opens OverseasProductAct with the
 * full list. onResume makes sure a default country is stored and switches between the select and
 * selected buttons, and onDestroyView cancels a pending request and detaches the adapter.
 */
package com.lanrolor.mobile.ui.overseas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentOverseasBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.country.CountrySelectionAct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OverseasFragment : BaseFragment<FragmentOverseasBinding>(), OnItemClickListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOverseasBinding
        get() = FragmentOverseasBinding::inflate

    private var disposable: Disposable? = null
    private lateinit var overseasAdapter: OverseasAdapter
    /**
     * Holds the unfiltered response, and the grid shows only a summary built from it.
     */
    val overseasList = arrayListOf<ServicesDT>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnClickListener()

        // The request starts once each time the view is created, and the adapter is built only
        // after the request answers.
        getAllServices()
    }

    private fun initOnClickListener() {
        with(binding) {
            with(btnSelectCountry) {
                setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            CountrySelectionAct::class.java
                        )
                    )
                }
            }

            with(btnCountrySelected) {
                setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            CountrySelectionAct::class.java
                        )
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        overseasAdapter = OverseasAdapter(
            this@OverseasFragment,
            summarizeListOverseas(overseasList)
        )

        with(binding.rvOverseas) {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = overseasAdapter
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        binding.rvOverseas.adapter = null
        super.onDestroyView()
    }

    /**
     * Keeps the items flagged is_home in their original order, and a null flag throws. With 8 or
     * more flagged items the result is the first 7 plus a "See All" sentinel, filling two rows of
     * four; for example, 10 flagged items give 7 items plus "See All". With 7 or fewer, the
     * filtered list is returned as is, with no sentinel.
     */
    private fun summarizeListOverseas(list: ArrayList<ServicesDT>): ArrayList<ServicesDT> {
        val listOfApprovedItems: ArrayList<ServicesDT> = ArrayList()
        list.forEach { item ->
            if (item.is_home!!)
                listOfApprovedItems.add(item)
        }

        if (listOfApprovedItems.size >= 8) {
            val summaryList = arrayListOf<ServicesDT>()
            for (i in 0 until 7) {
                summaryList.add(listOfApprovedItems[i])
            }

            if (listOfApprovedItems.size >= 8) {
                // OverseasAdapter recognises this entry only by its name being "See All".
                summaryList.add(ServicesDT("", "", true, "See All", ""))
            }

            return summaryList
        } else return listOfApprovedItems
    }

    override fun onResume() {
        super.onResume()

        // Stores a placeholder country when none is saved, so the lookup below returns a value.
        if (Preferences.getDefaultCountry() == null)
            Preferences.saveDefaultCountry(Country("", "", 1, ""))

        val countryDefault: Country? = Preferences.getDefaultCountry()
        with(binding) {
            // An empty code means no country has been chosen yet, so the select button shows
            // instead of the selected-country button.
            if (countryDefault!!.code!!.isEmpty()) {
                btnSelectCountry.visibility = VISIBLE
                btnCountrySelected.visibility = GONE
            } else {
                btnSelectCountry.visibility = GONE
                btnCountrySelected.visibility = VISIBLE

                if (countryDefault.icon!!.isNotEmpty()) {
                    Glide.with(requireContext()).load(countryDefault.icon)
                        .into(btnCountrySelected)
                } else {
                    // Without an icon URL, the selected button falls back to a plain colour.
                    btnCountrySelected.setImageResource(R.color.colorGrayBorderDark)
                }
            }
        }
    }

    private fun getAllServices() {
        // The call runs on an IO thread and its results are delivered on the main thread, so
        // handleResponse can touch views. Errors go to ErrorHandler only while the fragment still
        // has a context.
        disposable = NetworkModule.create().getAllServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleResponse(it.data) },
                { throwable -> context?.let { ErrorHandler.handleErrorAPI(throwable, it) } }
            )
    }

    private fun handleResponse(data: List<ServicesDT>?) {
        overseasList.clear()
        // A null data payload throws here.
        overseasList.addAll(data!!)

        initAdapter()
    }

    companion object {
        fun newInstance() = OverseasFragment()
    }

    /**
     * The position is ignored, and the whole unfiltered list is sent under "list", the key that
     * OverseasProductAct reads.
     */
    override fun onClickItem(position: Int) {
        startActivity(
            Intent(
                requireContext(),
                OverseasProductAct::class.java
            ).putExtra("list", overseasList)
        )
    }
}
