/*
 * Shows a paged list of wifi products for the dorm saved in Preferences, fetched through
 * NetworkModule's getNmrcProductWifi. setupOnCreate reads the dormName extra, builds the adapter
 * and swipe refresh, and loads page 1. Both pull-to-refresh and scrolling to the last fully
 * visible row call getProducts. The page counter nextPageProduct makes handleResponse either
 * replace or append items. The next-page URL from the latest response decides whether another page
 * exists. The refresh spinner doubles as the "load in progress" flag, and pending requests live in
 * a CompositeDisposable that is cleared on destroy.
 */
package com.lanrolor.mobile.ui.wifinologin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityBuyWifiNoLoginBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.wifi.WifiAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BuyWifiAct : BaseActivity<ActivityBuyWifiNoLoginBinding>(), OnItemClickListener {
  /**
   * Holds every in-flight product request so onDestroy can dispose them together.
   */
  private var disposable = CompositeDisposable()
  private var context: Context = this
  /**
   * One-based page requested next; reset to 1 on refresh, incremented by the scroll listener, and
   * read by handleResponse to choose replace versus append.
   */
  private var nextPageProduct: Int = 1
  /**
   * Only its null-or-empty state is used, to stop paging once the server reports no further page.
   */
  private var nextPageUrlProduct: String? = null
  private var dormName: String = ""
  private lateinit var wifiAdapter: WifiAdapter

  override fun setupOnCreate() {
    // A missing extra or key leaves dormName empty; it must be set before initAdapter passes it to
    // WifiAdapter.
    intent?.extras?.let { dormName = it.getString("dormName") ?: "" }
    initAdapter()
    initSwipeRefresh()

    getProducts()
  }

  private fun initSwipeRefresh() {
    binding.pullToRefresh.setOnRefreshListener {
      // Going back to page 1 makes handleResponse replace the list instead of appending to it.
      nextPageProduct = 1
      getProducts()
    }
  }

  private fun initAdapter() {
    wifiAdapter = WifiAdapter(context, true, dormName)
    binding.rvProduct.setHasFixedSize(true)
    binding.rvProduct.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.rvProduct.adapter = wifiAdapter

    // Load the next page once the last item is fully visible
    binding.rvProduct.addOnScrollListener(object :
      androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (recyclerView.layoutManager as LinearLayoutManager)
          .let {
            // getProducts sets isRefreshing to true until the request terminates, so this check
            // keeps further scrolling from starting a second load while one is running.
            if (!binding.pullToRefresh.isRefreshing) {
              val lastVisible = it.findLastCompletelyVisibleItemPosition()
              // For example, with 10 items loaded, index 9 fully visible and a next page URL
              // present, page 2 is requested.
              if (lastVisible == wifiAdapter.itemCount - 1) {
                if (!nextPageUrlProduct.isNullOrEmpty()) {
                  nextPageProduct += 1
                  getProducts()
                }
              }
            }
          }
      }
    })
  }

  private fun getProducts() {
    val siteId = Preferences.selectedDorm
    val token = Preferences.nmrcToken ?: ""
    val custId = Preferences.custId ?: ""

    binding.pullToRefresh.isRefreshing = true
    disposable.add(
      NetworkModule.create().getNmrcProductWifi(token, custId, siteId, nextPageProduct)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate {
          // Runs on both success and error, which releases the guard checked in the scroll
          // listener.
          binding.pullToRefresh.isRefreshing = false
        }
        .subscribe({ response ->
          nextPageUrlProduct = response.pagination.next_page_url

          handleResponse(response.data)
        }, { error ->
          ErrorHandler.handleErrorAPI(error, context)
        })
    )
  }

  private fun handleResponse(data: List<Product>?) {
    // Null data leaves the adapter untouched, but the empty-state toggle below still runs.
    data?.let {
      if (nextPageProduct == 1) {
        wifiAdapter.replaceItem(data)
      } else {
        wifiAdapter.addItems(data)
      }
    }

    // Visibility follows the adapter's item count after the update, not the size of the page just
    // received.
    if (wifiAdapter.itemCount == 0) {
      binding.tvNoData.visibility = View.VISIBLE
      binding.rvProduct.visibility = View.GONE
    } else {
      binding.tvNoData.visibility = View.GONE
      binding.rvProduct.visibility = View.VISIBLE
    }
  }

  override fun getBindingInflater(): (LayoutInflater) -> ActivityBuyWifiNoLoginBinding {
    return ActivityBuyWifiNoLoginBinding::inflate
  }

  override fun onClickItem(position: Int) {
  }

  override fun onDestroy() {
    // Disposing pending requests first keeps their callbacks from touching views or the adapter
    // after it is detached.
    disposable.clear()
    binding.rvProduct.adapter = null
    super.onDestroy()
  }
}
