/*
 * Resolves a FIN the user types into an access token and a customer id, then shows a searchable,
 * paged dorm list, a suggested dorm and the latest Wi‑Fi voucher, and opens BuyWifiAct for the
 * dorm the user picks. The search button or the keyboard's Go action starts the chain getNmrcToken
 * → handleNmrcTokenResponse → getCustId → handleCustIdResponse. That last step starts
 * getSuggestedDorm, getLatestVoucher and getDorms together. The token and customer id go through
 * Preferences, so later refresh and paging calls reuse them. Paging state (query, nextPage,
 * nextPageUrl, isLoading) is shared by search, scroll and refresh, and every request is held in
 * one CompositeDisposable that is disposed in onDestroy.
 */
package com.lanrolor.mobile.ui.wifinologin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.setOnAfterTextChangeListener
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivitySelectDormNoLoginBinding
import com.lanrolor.mobile.model.response.dorm.DormResponse
import com.lanrolor.mobile.model.response.nmrc.CustIdResponse
import com.lanrolor.mobile.model.response.nmrc.TokenResponse
import com.lanrolor.mobile.model.response.product.Dorm
import com.lanrolor.mobile.model.response.transaction.wifinologin.TransactionResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.DormAdapter
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelectDormAct : BaseActivity<ActivitySelectDormNoLoginBinding>() {

    private lateinit var context: Context
    /**
     * Holds every request subscription so onDestroy can cancel them together; it is created in
     * setupOnCreate, so no request may start before that.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * The latest getDorms subscription, kept so the next getDorms call can remove it from
     * disposable, which also disposes it.
     */
    private var dormRequest: Disposable? = null
    /**
     * True while a dorm page is loading; it stops onScrolled from asking for the same next page
     * again.
     */
    private var isLoading: Boolean = false
    private val dormAdapter: DormAdapter = DormAdapter { onItemClick(it) }
    /**
     * 1-based page sent to getNmrcDorm; search, refresh and a new FIN reset it to 1, and scrolling
     * to the end raises it.
     */
    private var nextPage: Int = 1
    /**
     * Search text for the dorm list; null or empty means no filter.
     */
    private var query: String? = null
    /**
     * next_page_url from the last dorm page; null or empty means there are no more pages.
     */
    private var nextPageUrl: String? = null
    /**
     * FIN captured when a search starts; getCustId sends it with the token.
     */
    private var fin: String = ""
    /**
     * Dorm tied to the customer; while null, onItemClick places no restriction on the chosen dorm.
     */
    private var assignedDorm: Dorm? = null

    override fun setupOnCreate() {
        context = this
        disposable = CompositeDisposable()

        binding.btnSearchFin.setOnClickListener {
            showProgressDialog()
            // Clearing the box goes through the initSearch listener, so the list loaded for the
            // new FIN is not filtered by an earlier search.
            binding.etSearchDorm.setText("")
            fin = binding.etFin.text.toString()
            // The progress dialog shown above is closed by whichever step of the chain ends it:
            // failure, an empty result, or getDorms finishing.
            getNmrcToken()
        }

        initAdapter()
        initSearch()
        initSwipeRefresh()
        initEnterFIN()
    }

    private fun initEnterFIN() {
        // Same as the search button, except the search box is not cleared; returning true consumes
        // the Go action.
        binding.etFin.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {

                showProgressDialog()
                fin = binding.etFin.text.toString()
                getNmrcToken()
                true
            } else {
                false
            }
        }

    }

    private fun initSearch() {
        // Every edit restarts at page 1. Empty text reloads the unfiltered list only when
        // llSearchDorm is visible, and handleResponse shows that row only after a non-empty list,
        // so clearing the box before any list has loaded sends no request.
        binding.etSearchDorm.setOnAfterTextChangeListener {
            query = binding.etSearchDorm.text.toString()
            nextPage = 1
            if (query.isNullOrEmpty().not()) {
                getDorms()
            } else {
                if (binding.llSearchDorm.visibility == View.VISIBLE) {
                    query = null
                    getDorms()
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        // Reloads all three sections from page 1 with the stored token and customer id; the
        // current query is kept.
        binding.pullToRefresh.setOnRefreshListener {
            nextPage = 1
            getSuggestedDorm()
            getDorms()
            getLatestVoucher()
        }
    }

    private fun initAdapter() {
        binding.rvDorm.setHasFixedSize(true)
        binding.rvDorm.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDorm.adapter = dormAdapter
        binding.rvDorm.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page once the last item is fully visible
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // onScrolled fires many times during a scroll, so isLoading blocks repeats.
                // Example: with 20 items, once position 19 is fully visible and nextPageUrl is
                // set, nextPage goes from 1 to 2 and page 2 is requested.
                if (isLoading.not() &&
                    lm.findLastCompletelyVisibleItemPosition() == dormAdapter.itemCount - 1
                ) {
                    if (nextPageUrl.isNullOrEmpty().not()) {
                        nextPage++
                        getDorms()
                    }
                }
            }
        })

    }

    private fun setLoading(yes: Boolean) {
        isLoading = yes

        // The swipe-refresh spinner therefore shows for every dorm load, not only pull-to-refresh.
        binding.pullToRefresh.isRefreshing = yes
    }

    private fun getNmrcToken() {
        disposable.add(
            NetworkModule.create().getNmrcToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response: TokenResponse? = it.data as TokenResponse?
                    handleNmrcTokenResponse(response)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                    dismissProgressDialog()
                }))
    }

    private fun handleNmrcTokenResponse(data: TokenResponse?) {
        // A missing or empty token ends the chain quietly: the dialog is closed and no message is
        // shown.
        val token: String = data?.token ?: ""
        if (token.isNotEmpty()) {
            Preferences.saveNmrcToken(token)
            getCustId()
        } else {
            dismissProgressDialog()
        }
    }

    private fun getCustId() {
        val tokenNmrc: String = Preferences.nmrcToken ?: ""
        disposable.add(
            NetworkModule.create().getNmrcCustId(tokenNmrc, fin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response: CustIdResponse? = it.data as CustIdResponse?
                    handleCustIdResponse(response)
                }, {
                    // A failed lookup hides every section, including the suggested dorm via the
                    // null argument, and then shows a dialog the user must dismiss with OK.
                    handleResponseSuggestedDorm(null)
                    binding.tvLatestVoucher.visibility = View.GONE
                    binding.pullToRefresh.visibility = View.GONE
                    binding.tvSelectDorm.visibility = View.GONE
                    binding.llSearchDorm.visibility = View.GONE
                    binding.tvNoData.visibility = View.GONE
                    dismissProgressDialog()
                    val dialogClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                }
                            }
                        }
                    val builder = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.fin_not_found))
                        .setCancelable(false)
                        .setPositiveButton(getText(R.string.button_ok), dialogClickListener)
                        .show()
                })
        )
    }

    private fun handleCustIdResponse(data: CustIdResponse?) {
        // A missing or empty customer_id is treated as an unknown FIN.
        val custId: String = data?.customer_id ?: ""
        if (custId.isNotEmpty()) {
            Preferences.saveCustId(custId)
            // The cart is cleared each time a FIN resolves.
            Preferences.removeProductCart()
            // A missing flag counts as false, which restricts purchases to assignedDorm when one
            // is set.
            Preferences.saveNMRCCanBuyOtherDorm(data?.can_buy_wifi_other_dorm ?: false)
            assignedDorm = data?.dorm
            binding.tvNoData.visibility = View.GONE
            binding.pullToRefresh.visibility = View.VISIBLE
            // The three requests run in parallel; getDorms' doOnTerminate closes the progress
            // dialog.
            getSuggestedDorm()
            getLatestVoucher()
            getDorms()
        } else {
            dismissProgressDialog()
            // Unlike the failure dialog in getCustId, this one can be cancelled.
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.fin_not_found))
                .setPositiveButton(getText(R.string.button_ok), null)
                .show()
        }
    }

    private fun getDorms() {
        setLoading(true)
        val token = Preferences.nmrcToken ?: ""
        // A newer dorm request replaces the previous one, so only the latest query's results are shown.
        dormRequest?.let { disposable.remove(it) }
        disposable.add(
            NetworkModule.create().getNmrcDorm(query, nextPage, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    setLoading(false)
                    dismissProgressDialog()
                }
                .subscribe({
                    // Saved before the list is updated so the scroll listener knows whether
                    // another page exists.
                    nextPageUrl = it.pagination.next_page_url
                    handleResponse(it.data)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                }).also { dormRequest = it }
        )
    }

    private fun getSuggestedDorm() {
        val tokenNmrc: String = Preferences.nmrcToken ?: ""
        val custId = Preferences.custId ?: ""
        disposable.add(
            NetworkModule.create().getNmrcSuggestedDorm(tokenNmrc, custId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response = it.data
                    // A null or empty list hides the suggested-dorm label.
                    handleResponseSuggestedDorm(response)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                })
        )
    }

    private fun getLatestVoucher() {
        val tokenNmrc: String = Preferences.nmrcToken ?: ""
        val custId = Preferences.custId ?: ""
        disposable.add(
            NetworkModule.create().getNmrcLastWifiPurchase(tokenNmrc, custId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response = it.data as TransactionResponse?
                    handleLatestVoucherData(response)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                })
        )

    }

    private fun handleLatestVoucherData(data: TransactionResponse?) {
        // Only the first item's first voucher is used. getOrNull avoids exceptions on empty lists,
        // and once pass is non-empty the get(0) calls below are in range.
        val voucher = data?.item?.getOrNull(0)?.vouchers?.getOrNull(0)?.pass
        if (voucher.isNullOrEmpty().not()) {
            val expiredAt = data?.item?.get(0)?.vouchers?.get(0)?.expired_at
            binding.tvLatestVoucher.text =
                getString(
                    R.string.latest_wifi_purchase,
                    data?.item?.get(0)?.`package`,
                    data?.item?.get(0)?.vouchers?.get(0)?.pass,
                    expiredAt
                )
            binding.tvLatestVoucher.visibility = View.VISIBLE
        } else {
            binding.tvLatestVoucher.visibility = View.GONE
        }
    }

    private fun handleResponseSuggestedDorm(data: List<DormResponse>?) {
        if (data.isNullOrEmpty().not()) {
            // The formatted string is parsed as HTML, and tapping it behaves like picking the
            // first suggested dorm from the list.
            val link = getString(R.string.suggested_dorm, data!![0].name)
            val result =
                HtmlCompat.fromHtml(
                    link,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            binding.tvSuggestedDorm.text = result
            binding.tvSuggestedDorm.setOnClickListener {
                onItemClick(data[0])
            }
            binding.tvSuggestedDorm.visibility = View.VISIBLE
        } else {
            binding.tvSuggestedDorm.visibility = View.GONE
        }

    }

    private fun onItemClick(data: DormResponse) {
        // A customer with an assigned dorm may only buy for other dorms when allowed
        if (assignedDorm != null && Preferences.NMRCCanBuyOtherDorm == false) {
            if (assignedDorm?.code != data.code) {
                val dialogClickListener =
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog.dismiss()
                            }
                        }
                    }
                val builder = AlertDialog.Builder(this)
                    .setMessage(
                        getString(
                            R.string.dorm_not_allowed,
                            data.name,
                            assignedDorm?.name
                        )
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.button_ok), dialogClickListener)
                    .show()
                return
            }
        }
        // A null code is saved as an empty string; the dorm name goes to BuyWifiAct as the
        // "dormName" extra.
        Preferences.saveSelectedDorm(data.code ?: "")
        startActivity(
            Intent(context, BuyWifiAct::class.java)
                .putExtra("dormName", data.name)
        )
    }

    private fun handleResponse(data: List<DormResponse>?) {
        data?.let {
            // Page 1 always replaces the list. A later page appends when there is no query, but
            // replaces when there is one. Example: query "A" on page 2 shows only page 2's
            // results.
            if (nextPage != 1) {
                if (query.isNullOrEmpty()) {
                    dormAdapter.addItems(it)
                } else {
                    dormAdapter.replaceItem(it)
                }
            } else {
                dormAdapter.replaceItem(it)
            }
            // tvNoData shows for an empty list. The title and search row become visible only once
            // a list has items.
            if (dormAdapter.itemCount == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvDorm.visibility = View.GONE
            } else {
                binding.tvSelectDorm.visibility = View.VISIBLE
                binding.llSearchDorm.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.GONE
                binding.rvDorm.visibility = View.VISIBLE
            }

        }
    }

    override fun onDestroy() {
        // Cancels pending requests so their callbacks do not touch views after the activity is
        // gone.
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Supplies the generated binding's inflate function for the activity's layout.
     */
    override val bindingInflater: (LayoutInflater) -> ActivitySelectDormNoLoginBinding
        get() = ActivitySelectDormNoLoginBinding::inflate

}
