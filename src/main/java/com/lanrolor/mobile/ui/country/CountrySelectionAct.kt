/*
 * Shows a searchable list of countries fetched from the network and lets the user pick one.
 * setupOnCreate builds the adapter and the search listener before it starts the request, so the
 * adapter already exists when the response arrives. masterCountryList keeps the full fetched data.
 * countryList is the same ArrayList object the adapter renders, so writing into it changes what is
 * shown. Typing filters the master list into countryListTemp and copies the result into the
 * adapter, and picking a row closes this screen through the adapter's callback.
 */
package com.lanrolor.mobile.ui.country

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityCountrySelectionBinding
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class CountrySelectionAct : BaseActivity<ActivityCountrySelectionBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityCountrySelectionBinding =
        ActivityCountrySelectionBinding::inflate
    private lateinit var countryAdapter: CountrySelectionAdapter
    /**
     * Handed by reference to the adapter, which clears and refills it in replaceItem, so it must
     * never be the list passed to replaceItem, or clearing would also empty the source.
     */
    private val countryList = arrayListOf<Country>()
    private var disposable: Disposable? = null
    /**
     * Full result of the last fetch; filtering reads from it but never changes it.
     */
    val masterCountryList = arrayListOf<Country>()
    /**
     * Scratch list that is rebuilt on every non-empty query and then copied into the adapter's
     * list.
     */
    val countryListTemp = arrayListOf<Country>()

    override fun setupOnCreate() {
        initStandardActionBarDarkTitle(binding.toolbar, getString(R.string.country_search_country))
        initAdapter()
        initSearchListener()
        getCountries()
    }

    private fun initSearchListener() {
        binding.etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The match is a case-insensitive substring test in the default locale: typing
                // "an" keeps both "Canada" and "France". An empty field restores the whole master
                // list.
                if (s!!.isNotEmpty()) {
                    countryListTemp.clear()
                    masterCountryList.forEach {
                        if (it.name!!.lowercase(Locale.getDefault())
                                .contains(s.toString().lowercase(Locale.getDefault()))
                        ) {
                            countryListTemp.add(it)
                        }
                    }

                    countryAdapter.replaceItem(countryListTemp)
                } else {
                    countryAdapter.replaceItem(masterCountryList)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        }
        )


        // The search key only hides the keyboard, because filtering already runs on each text
        // change; returning true consumes the action.
        binding.etSearchCountry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideSoftKeyboard(binding.etSearchCountry)
                    true
                }
                else -> false
            }
        }
    }

    private fun initAdapter() {
        // The callback runs after a tapped row has saved its country, closing this screen.
        countryAdapter = CountrySelectionAdapter(countryList) {
            finish()
        }
        binding.rvCountrySellection.setHasFixedSize(true)
        binding.rvCountrySellection.layoutManager = LinearLayoutManager(this)
        binding.rvCountrySellection.adapter = countryAdapter
    }

    private fun getCountries() {
        showProgressDialog(this)
        disposable = NetworkModule.create()
            .getCountries()
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> handleResponse(response.data) }, { error ->
                dismissProgressDialog(this)
                ErrorHandler.handleErrorAPI(error, this)
            })
    }

    /**
     * Refills both lists from the response, and data must not be null. countryList is written
     * directly, so notifyDataSetChanged is needed to redraw. Any text typed before the response
     * arrives is not applied again here.
     */
    private fun handleResponse(data: List<Country>?) {
        masterCountryList.clear()
        masterCountryList.addAll(data!!)
        countryList.clear()
        countryList.addAll(data)
        countryAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Disposing keeps a late response or error from reaching this destroyed activity. Clearing
        // the adapter drops the RecyclerView's reference to it.
        disposable?.dispose()
        binding.rvCountrySellection.adapter = null
        super.onDestroy()
    }
}
