/*
 * Lets the user pick a dorm before checkout by loading a suggested dorm and a paged, searchable
 * dorm list from the network. Choosing either one stores the dorm, adds the passed-in product to
 * the cart and opens checkout. Search text, swipe-to-refresh and scrolling to the bottom reset or
 * advance nextPage and call getDorms, whose results handleResponse appends or uses to replace the
 * list. Every subscription lives in one CompositeDisposable that onDestroy clears.
 */
package com.lanrolor.mobile.ui.buy.dorm

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.setOnAfterTextChangeListener
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivitySelectDormBinding
import com.lanrolor.mobile.model.response.dorm.DormResponse
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelectDormAct : BaseActivity<ActivitySelectDormBinding>() {
    private var query: String? = null
    private var isLoading = false
    /**
     * Only checked for emptiness to decide whether another page exists; the page requested comes
     * from nextPage.
     */
    private var nextPageUrl: String? = null
    private val dormAdapter = DormAdapter { onItemClick(it) }
    private lateinit var context: Context
    private var nextPage = 1
    private lateinit var disposable : CompositeDisposable
    /**
     * Last dorm-list subscription, kept so getDorms can drop it when a newer request starts.
     */
    private var dormRequest: Disposable? = null
    private var productNameCartDeleted: String? = null
    private var planOrWifi: String? = null
    /**
     * Product passed in by the caller; it is added to the cart when a dorm is chosen, unless a
     * cart item already has its id.
     */
    private var productSelected:Product? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySelectDormBinding
        get() = ActivitySelectDormBinding::inflate

    override fun setupOnCreate() {
        // context and disposable must be set before the two fetches below, since both use the
        // lateinit disposable.
        context = this
        disposable = CompositeDisposable()

        initStandardActionBarDarkTitle(binding.toolbar, getString(R.string.select_dorm))

        productNameCartDeleted = intent.getStringExtra("cartDeleted")
        planOrWifi = intent.getStringExtra("planOrWifi")
        productSelected = intent.getParcelableExtra("product")
        getSuggestedDorm()
        getDorms()
        initAdapter()
        initSearch()
        initSwipeRefresh()
    }

    private fun initSearch() {
        binding.etSearchDorm.setOnAfterTextChangeListener {
            // Every text change restarts from page 1; empty text is stored as null so the request
            // carries no query.
            query = binding.etSearchDorm.text.toString()
            nextPage = 1
            if (!query.isNullOrEmpty()) {
                getDorms()
            } else {
                query = null
                getDorms()
            }
        }

    }

    private fun initSwipeRefresh() {
        binding.pullToRefresh.setOnRefreshListener {
            // Going back to page 1 makes handleResponse replace the list instead of appending to
            // it.
            nextPage = 1
            getSuggestedDorm()
            getDorms()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart button and its count follow Preferences.productCart
        // after returning from another screen.
        initCart()
    }

    private fun initCart() {
        binding.btnCart.setOnClickListener {
            startActivity(Intent(this, CheckoutAct::class.java))
        }
        if (Preferences.productCart.size > 0) {
            binding.btnCart.visibility = View.VISIBLE
            binding.tvCartCount.text = Preferences.productCart.size.toString()
        } else {
            binding.btnCart.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        binding.rvDorm.setHasFixedSize(true)
        binding.rvDorm.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDorm.adapter = dormAdapter

        binding.rvDorm.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Load the next page once the last item is fully visible
                if (!isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == dormAdapter.itemCount - 1) {
                    if (!nextPageUrl.isNullOrEmpty()) {
                        // nextPage is raised before the call, so handleResponse sees a page other
                        // than 1 and appends when there is no query.
                        nextPage++
                        getDorms()
                    }
                }
            }
        })
    }

    private fun setLoading(yes: Boolean) {
        isLoading = yes
        binding.pullToRefresh.isRefreshing = isLoading
    }

    private fun getDorms() {
        setLoading(true)
        // A newer dorm request replaces the previous one, so only the latest query's results are shown.
        dormRequest?.let { disposable.remove(it) }
        // CompositeDisposable.remove also disposes the older request, so its doOnTerminate does
        // not run; the new request's own terminate clears the loading state.
        disposable.add(
            NetworkModule.create().getDorms(page = nextPage, query = query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { setLoading(false) }
                .subscribe({ response ->
                    nextPageUrl = response.pagination.next_page_url
                    handleResponse(response.data)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                }).also { dormRequest = it }
        )
    }

    private fun getSuggestedDorm() {
        // Shares isLoading and the spinner with getDorms, so whichever of the two requests ends
        // first turns the spinner off.
        setLoading(true)
        disposable.add(
            NetworkModule.create().getSuggestedDorm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { setLoading(false) }
                .subscribe({ response ->
                    handleResponseSuggestedDorm(response.data)
                }, {
                    ErrorHandler.handleErrorAPI(it, context)
                })
        )
    }

    private fun handleResponseSuggestedDorm(data: List<DormResponse>?) {
        // Only the first suggested dorm is used; its name fills the placeholder in the
        // suggested_dorm string, which is then parsed as HTML.
        if (!data.isNullOrEmpty()) {
            val string = getString(R.string.suggested_dorm, data[0].name)
            val spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvSuggestedDorm.text = spanned
            binding.tvSuggestedDorm.setOnClickListener {
                onItemClick(item = data[0])
            }
        } else {
            // With no suggestion the placeholder is filled with an empty string and no click
            // listener is set here.
            val string = getString(R.string.suggested_dorm, "")
            val spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvSuggestedDorm.text = spanned
        }
    }

    private fun onItemClick(item: DormResponse) {
        val profile = Preferences.profileResponse
        // Selection is allowed when there is no stored profile, when the dorm code matches the
        // profile's dorm, or when can_buy_wifi_other_dorm is true or null; only an explicit false
        // with a different code leads to the dialog.
        if(profile?.dorm?.code == item.code || profile == null || profile.can_buy_wifi_other_dorm != false) {
            Preferences.saveSelectedDorm(item.code ?: "")
            Preferences.saveDormName(item.name ?: "")
            val productCartList: ArrayList<Product> = Preferences.productCart
            val existProduct = productCartList.any { it.id == productSelected?.id }

            // Example: if the cart holds products with ids 3 and 5 and productSelected has id 5,
            // nothing is added, but the cart is still saved.
            if (productSelected != null && !existProduct) {
                productCartList.add(productSelected!!)
            }
            Preferences.saveProductToCart(productCartList)
            // The cartDeleted and planOrWifi extras received by this screen are passed on
            // unchanged to checkout.
            startActivity(Intent(context, CheckoutAct::class.java)
                .putExtra("cartDeleted", productNameCartDeleted)
                .putExtra("planOrWifi", planOrWifi))
        } else {
            val dialogClickListener =
                DialogInterface.OnClickListener { dialogInterface, whichButton ->
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        dialogInterface.dismiss()
                    }
                }

            val builder = AlertDialog.Builder(this)
            // The message names the tapped dorm and the profile's own dorm; the dialog can only be
            // closed with the OK button.
            builder.setMessage(getString(R.string.dorm_not_allowed, item.name, profile?.dorm?.name))
                .setCancelable(false)
                .setPositiveButton(getText(R.string.button_ok), dialogClickListener).show()
        }

    }

    private fun handleResponse(data: List<DormResponse>?) {
        data?.let {
            // A later page appends when there is no query, while a search result on a later page
            // replaces the list; page 1 always replaces it.
            if (nextPage != 1) {
                if (query.isNullOrEmpty()) {
                    dormAdapter.addItems(it)
                } else {
                    dormAdapter.replaceItem(it)
                }
            } else {
                dormAdapter.replaceItem(it)
            }

            if (dormAdapter.itemCount == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvDorm.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvDorm.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Disposes every pending request so no result reaches the views after destruction, then
        // detaches the adapter from the RecyclerView.
        disposable.clear()
        binding.rvDorm.adapter = null
        super.onDestroy()
    }
}
