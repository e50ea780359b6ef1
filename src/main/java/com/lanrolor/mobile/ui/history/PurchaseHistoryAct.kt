/*
 * Shows the user's purchase history as an endlessly scrolling list. On create it builds the
 * adapter over historyList and loads page 1. The scroll listener asks for the next page when the
 * last row is fully visible, no request is running and the previous response reported a next page
 * URL. Each response's transactions are appended to the shared list and the adapter is refreshed.
 */
package com.lanrolor.mobile.ui.history

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityPurchaseHistoryBinding
import com.lanrolor.mobile.model.response.transaction.Transaction
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PurchaseHistoryAct : BaseActivity<ActivityPurchaseHistoryBinding>() {

    private lateinit var historyAdapter: HistoryAdapter
    /**
     * True while a page request is in flight. The scroll listener checks it so that repeated
     * scroll events don't start duplicate requests.
     */
    private var isLoading: Boolean = false
    /**
     * Only whether this is null matters. The page number itself comes from nextPage, and a null
     * value after a response stops further loading.
     */
    private var nextPageUrl: String? = null
    private var nextPage = 1
    /**
     * Only the first load uses the blocking progress dialog; later pages show the inline progress
     * bar instead.
     */
    private var isFirst = true
    private var disposable: Disposable? = null
    /**
     * The same instance is handed to the adapter, so appending to it changes what the list
     * displays.
     */
    val historyList = ArrayList<Transaction>()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityPurchaseHistoryBinding =
        ActivityPurchaseHistoryBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.account_purchase_history))
        initAdapter()
        getHistoryTransaction()
    }

    private fun initAdapter() {

        historyAdapter = HistoryAdapter(historyList)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter

        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (!isLoading) {
                    // With 20 rows loaded, fully reaching position 19 meets this check.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == historyAdapter.itemCount - 1) {
                        if (nextPageUrl != null) { // a further page is available
                            // The page number is advanced before the call because
                            // getHistoryTransaction requests whatever page nextPage holds at that
                            // moment.
                            nextPage += 1
                            getHistoryTransaction()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Disposing stops a pending request from delivering into a destroyed activity's views; the
        // adapter is then detached from the RecyclerView.
        disposable?.dispose()
        binding.rvHistory.adapter = null
        super.onDestroy()
    }

    private fun getHistoryTransaction() {
        if (isFirst) {
            isFirst = false
            showProgressDialog()
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
        isLoading = true
        disposable = NetworkModule.create().getHistoryTransaction(nextPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // doOnTerminate runs on both success and error, so the loading flag and both
                // indicators are reset either way.
                isLoading = false
                dismissProgressDialog()
                binding.progressBar.visibility = View.INVISIBLE
            }
            .subscribe({
                // The URL is stored before the results are appended, so the next scroll check sees
                // whether more pages remain.
                nextPageUrl = it.pagination.next_page_url
                handleResponse(it.data)
            }, { throwable ->
                dismissProgressDialog()
                ErrorHandler.handleErrorAPI(throwable, this)
            })
    }

    private fun handleResponse(data: List<Transaction>?) {
        // Results are appended rather than replaced, so pages accumulate in the order they were
        // requested.
        historyList.addAll(data!!)
        historyAdapter.notifyDataSetChanged()
    }
}
