/*
 * Shows a paged list of wifi products for the dorm saved in preferences, with pull-to-refresh and
 * a cart button that opens checkout. Every fetch goes through getProducts, which sends
 * nextPageProduct and, on success, stores the next page URL and passes the data to handleResponse.
 * Page 1 replaces the adapter's items and later pages append to them. The refresh listener,
 * onResume and the scroll listener all share the page counter, resetting or advancing it before
 * they call getProducts. The refresh spinner's state also acts as a busy flag that stops extra
 * page loads while a request runs.
 */
package com.lanrolor.mobile.ui.buy.wifi

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityBuyWifiBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.checkout.CheckoutAct

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BuyWifiAct : BaseActivity<ActivityBuyWifiBinding>(), OnItemClickListener {

    private lateinit var context: Context
    private lateinit var wifiAdapter: WifiAdapter
    /**
     * Holds every request subscription so that onDestroy can dispose of them together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set from each response; null or empty means no further page, so the scroll listener stops
     * requesting more.
     */
    private var nextPageUrlProduct: String? = null
    /**
     * One-based page number sent with the request; the value 1 also tells handleResponse to
     * replace the list instead of appending.
     */
    private var nextPageProduct = 1

    override val bindingInflater: (LayoutInflater) -> ActivityBuyWifiBinding
        get() = ActivityBuyWifiBinding::inflate

    override fun setupOnCreate() {
        context = this
        initStandardActionBarDarkTitle(binding.toolbar, getString(R.string.buy_wifi))
        initAdapter()
        initSwipeRefresh()
        getProducts()
    }

    private fun initSwipeRefresh() {
        binding.pullToRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(context, R.color.colorWhite)
        )
        binding.pullToRefresh.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.colorAccent)
        )

        binding.pullToRefresh.setOnRefreshListener {
            nextPageProduct = 1
            getProducts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, for example back from checkout, so the cart button
        // and count match the stored cart.
        initCart()
        // Resets to page 1 so that the reload replaces the list instead of appending to it.
        nextPageProduct = 1
        getProducts()
    }
    private fun initCart() {
        binding.btnCart.setOnClickListener {
            startActivity(Intent(this, CheckoutAct::class.java))
        }
        // The count label shows the number of stored products, for example "3" for three items.
        if (Preferences.productCart.size > 0) {
            binding.btnCart.visibility = View.VISIBLE
            binding.tvCartCount.text = Preferences.productCart.size.toString()
        } else {
            binding.btnCart.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        wifiAdapter = WifiAdapter(context)
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvProduct.adapter = wifiAdapter

        // Loads the next page once the last item is fully visible
        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // Skips while a request is in flight, because getProducts keeps isRefreshing true
                // until the request terminates.
                if (!binding.pullToRefresh.isRefreshing) {
                    // With 10 items this fires once position 9 is fully visible.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == wifiAdapter.itemCount - 1) {
                        if (!nextPageUrlProduct.isNullOrEmpty()) {
                            // Advanced before the call so that the request asks for the following
                            // page.
                            nextPageProduct += 1
                            getProducts()
                        }
                    }
                }
            }
        })
    }

    private fun getProducts() {
        val dormValue = Preferences.getSelectedDorm()
        // Set before subscribing so that the scroll listener already sees a load in progress.
        binding.pullToRefresh.isRefreshing = true
        disposable.add(
            NetworkModule.create().getWifiProducts(dormValue, nextPageProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // doOnTerminate runs on both success and error, so the spinner clears either
                    // way.
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({ response ->
                    nextPageUrlProduct = response.pagination.next_page_url
                    handleResponse(response.data)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                })
        )
    }

    private fun handleResponse(data: List<Product>?) {
        // Null data skips the adapter update but still refreshes the empty-state views below.
        data?.let {
            if (nextPageProduct == 1) {
                wifiAdapter.replaceItem(it)
            } else {
                wifiAdapter.addItems(it)
            }
        }
        if (wifiAdapter.itemCount == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvProduct.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvProduct.visibility = View.VISIBLE
        }
    }

    override fun onClickItem(position: Int) {
    }

    override fun onDestroy() {
        // Disposes pending requests so that no callback touches the binding after destruction.
        disposable.clear()
        binding.rvProduct.adapter = null
        super.onDestroy()
    }
}
