/*
 * Lists booths fetched from the network in a vertical RecyclerView and narrows the list by name as
 * the user types in the search field. getBooth loads the data off the main thread. handleResponse
 * copies the data into masterBoothList, the unfiltered source for searches, and into boothList,
 * the list the adapter was built with. Each text change rebuilds boothListTemp from
 * masterBoothList and hands it to the adapter's replaceItem, while clearing the field hands back
 * masterBoothList. The request is disposed in onDestroy.
 */
package com.lanrolor.mobile.ui.boothnew

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityLanrolorBoothLocationNewBinding
import com.lanrolor.mobile.model.response.booth.Booth
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class LanrolorBoothLocationAct : BaseActivity<ActivityLanrolorBoothLocationNewBinding>() {

    private var disposable: Disposable? = null
    private lateinit var lanrolorBootLocationAdapter: LanrolorBoothLocationAdapter

    val masterBoothList = ArrayList<Booth>()
    val boothList = ArrayList<Booth>()
    val boothListTemp = ArrayList<Booth>()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLanrolorBoothLocationNewBinding {
        return ActivityLanrolorBoothLocationNewBinding::inflate
    }

    override fun setupOnCreate() {
        initAccentActionBar(binding.toolbar, getString(R.string.account_find_lanrolor_booth))
        initAdapter()
        initSearchListener()
        getBooth()
    }

    private fun initSearchListener() {
        val etSearchHelp = binding.etSearchHelp

        etSearchHelp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableText: Editable) {
                // Matching is a case-insensitive substring test: typing "Ma" keeps both "Kemang"
                // and "Mall", since both lowercase names contain "ma".
                if (editableText.isNotEmpty()) {
                    boothListTemp.clear()
                    masterBoothList.forEach { item ->
                        if (item.name.lowercase(Locale.getDefault())
                                .contains(editableText.toString().lowercase(Locale.getDefault()))) {
                            boothListTemp.add(item)
                        }
                    }
                    lanrolorBootLocationAdapter.replaceItem(boothListTemp)
                } else {
                    lanrolorBootLocationAdapter.replaceItem(masterBoothList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Filtering already happens on each keystroke, so the search key only hides the keyboard
        // and consumes the action; other actions return false for default handling.
        etSearchHelp.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(etSearchHelp)
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun initAdapter() {
        lanrolorBootLocationAdapter = LanrolorBoothLocationAdapter(boothList)
        binding.rvBoothLocation.setHasFixedSize(true)
        binding.rvBoothLocation.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvBoothLocation.adapter = lanrolorBootLocationAdapter
    }

    private fun getBooth() {
        showProgressDialog(this)
        // The request runs on the io scheduler, and doOnTerminate dismisses the progress dialog
        // whether it succeeds or fails. observeOn then delivers the result or error to the
        // subscriber on the main thread.
        disposable =
            NetworkModule.create().getBooth().subscribeOn(Schedulers.io()).doOnTerminate { dismissProgressDialog(this) }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ item ->
                    handleResponse(item.data)
                }, { e ->
                    dismissProgressDialog(this)
                    ErrorHandler.handleErrorAPI(e, this)
                })
    }

    private fun handleResponse(data: List<Booth>?) {
        masterBoothList.clear()
        // A null response list fails here with a NullPointerException. Both lists receive the same
        // booths, so clearing the search shows everything.
        masterBoothList.addAll(data!!)

        boothList.clear()
        boothList.addAll(data)

        // The adapter was constructed with boothList, so a full refresh is signalled after that
        // list's contents are replaced in place.
        lanrolorBootLocationAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Disposing stops a late response from reaching this destroyed activity, and clearing the
        // adapter detaches it from the RecyclerView.
        disposable?.dispose()
        binding.rvBoothLocation.adapter = null
        super.onDestroy()
    }
}
