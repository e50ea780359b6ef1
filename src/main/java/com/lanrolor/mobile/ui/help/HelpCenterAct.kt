/*
 * Shows a paged, searchable list of help-center questions together with a help phone number. Setup
 * builds the adapter and the search watcher, then requests page one; each page response is
 * appended to a master list and is either shown directly or filtered against the current search
 * text. Only after a page succeeds is the company profile fetched to fill the phone number.
 * Scrolling to the bottom while idle requests further pages until the page counter reaches the
 * last page the server reported. All requests share one CompositeDisposable, which is cleared on
 * destroy.
 */
package com.lanrolor.mobile.ui.help

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityHelpCenterBinding
import com.lanrolor.mobile.model.response.help.HelpCenter
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class HelpCenterAct : BaseActivity<ActivityHelpCenterBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityHelpCenterBinding
        get() = ActivityHelpCenterBinding::inflate

    private lateinit var helpAdapter: HelpAdapter

    /**
     * masterHelpList accumulates every loaded item across pages and is the source for filtering;
     * helpList is the list the adapter is built with; helpListTemp is reused to hold filter
     * results.
     */
    val masterHelpList: ArrayList<HelpCenter> = arrayListOf()
    val helpList: ArrayList<HelpCenter> = arrayListOf()
    val helpListTemp: ArrayList<HelpCenter> = arrayListOf()

    /**
     * lastPageHelp stays 0 until the first response sets it.
     */
    private var nextPageHelp = 1
    private var lastPageHelp = 0
    private lateinit var disposable: CompositeDisposable

    override fun setupOnCreate() {
        initAccentActionBar(binding.toolbar, getString(R.string.account_help_center))

        // Must be created before getHelpCenter adds to it and before onDestroy clears it.
        disposable = CompositeDisposable()
        initAdapter()
        initSearchListener()
        getHelpCenter()
    }

    private fun initSearchListener() {
        binding.apply {
            etSearchHelp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    if (p0!!.isNotEmpty()) {
                        helpListTemp.clear()
                        masterHelpList.forEach {
                            if(it.question.lowercase(Locale.getDefault()).contains(p0.toString().lowercase(Locale.getDefault()))){
                                helpListTemp.add(it)
                            }
                        }
                        helpAdapter.replaceItem(helpListTemp)
                    } else {
                        helpAdapter.replaceItem(masterHelpList)
                    }
                }
            })
            // Filtering already runs on every edit, so the search key only hides the keyboard;
            // returning true consumes that action.
            etSearchHelp.setOnEditorActionListener { _, i, _ ->
                when (i) {
                    EditorInfo.IME_ACTION_SEARCH ->  {
                        hideSoftKeyboard(etSearchHelp)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun initAdapter() {
        helpAdapter = HelpAdapter(helpList)
        binding.rvHelpCenter.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@HelpCenterAct, LinearLayoutManager.VERTICAL, false)
            adapter = helpAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once the list has been scrolled to the bottom
                    if (!recyclerView.canScrollVertically(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        nextPageHelp != lastPageHelp
                    ) {
                        // For example, with a last page of 3, two bottom scrolls request pages 2
                        // and 3; then nextPageHelp equals lastPageHelp and no further request is
                        // made.
                        nextPageHelp++
                        getHelpCenter()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // Clearing disposes pending requests so their callbacks cannot reach the destroyed views;
        // detaching the adapter drops the RecyclerView's reference to it.
        disposable.clear()
        binding.rvHelpCenter.adapter = null
        super.onDestroy()
    }

    private fun getHelpCenter() {
        // The dialog stays open across both requests and closes either on a page error or when the
        // profile request terminates.
        showProgressDialog()
        disposable.add(
            NetworkModule
                .create()
                .getHelpCenter(nextPageHelp)
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A last page of 0 is treated as 1, so after page 1 loads the counters
                        // match and paging stops.
                        lastPageHelp = if (it.pagination.last_page == 0) 1 else it.pagination.last_page
                        handleResponse(it.data)
                        // Runs after every page, so the phone number is refetched on each load.
                        getCompanyProfile()
                    },
                    {
                        dismissProgressDialog()
                        ErrorHandler.handleErrorAPI(it, this)
                    }
                )
        )
    }

    private fun getCompanyProfile() {
        disposable.add(
            NetworkModule
                .create()
                .getCompanyProfile()
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        binding.apply {
                            tvUserPhoneNumber.text = it.data!!.help_centre_number
                        }
                    },
                    {
                        ErrorHandler.handleErrorAPI(it, this)
                    }
                )
        )
    }

    private fun handleResponse(response: List<HelpCenter>?) {

        // Page 1 is a fresh load, so earlier items are dropped; later pages only append.
        if (nextPageHelp == 1) {
            masterHelpList.clear()
            helpList.clear()
        }
        masterHelpList.addAll(response!!)
        // With a search active, showing the new page unfiltered would override the results, so the
        // whole master list is filtered again, including the newly added page.
        val query = binding.etSearchHelp.text?.toString().orEmpty()
        if (query.isEmpty()) {
            helpList.addAll(response)
            helpAdapter.notifyDataSetChanged()
        } else {
            helpListTemp.clear()
            masterHelpList.forEach {
                if (it.question.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    helpListTemp.add(it)
                }
            }
            helpAdapter.replaceItem(helpListTemp)
        }
    }
}
