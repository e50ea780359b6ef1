/*
 * Builds the buy screen: a promo carousel, a paged product list and, for dorm customers with wifi,
 * a second tab with a searchable paged dorm list and a suggested dorm, plus a golden-number button
 * that opens a child fragment. onViewCreated sets up the views and starts several network
 * requests; every RxJava subscription goes into one CompositeDisposable, which onDestroyView
 * clears. The tab strip is built only when the profile request succeeds. Each list pages with a
 * page counter and the last next_page_url. The scroll listener moves a list to its next page, and
 * refresh, search or a tab switch resets it to 1. The pull-to-refresh indicator also acts as a
 * busy flag, and the scroll listener only pages while it is off.
 */
package com.lanrolor.mobile.ui.buy

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.setOnAfterTextChangeListener
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentBuyBinding
import com.lanrolor.mobile.model.response.dorm.DormResponse
import com.lanrolor.mobile.model.response.golden.GoldenCategory
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.DormAdapter
import com.lanrolor.mobile.ui.buy.wifi.BuyWifiAct
import com.lanrolor.mobile.ui.golden.ComingSoonDialog
import com.lanrolor.mobile.ui.golden.price.GoldenNumberFragment
import com.lanrolor.mobile.utils.OnBackPressed
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BuyFragment : BaseFragment<FragmentBuyBinding>(), OnBackPressed {

    val promoList = ArrayList<PackagePromo>()
    private lateinit var promoAdapter: PromoAdapter
    private lateinit var productAdapter: ProductAdapter
    private lateinit var dormAdapter: DormAdapter
    /**
     * Filled by getGoldenNumberPriceList on each refresh; when it is empty, the golden-number
     * button shows a coming-soon dialog instead of the price fragment.
     */
    val goldeNumberPriceList: ArrayList<GoldenCategory> = arrayListOf()
    /**
     * Created once per BuyFragment instance and reused each time the golden-number button adds it
     * to the frame.
     */
    var goldenNumberFragment: GoldenNumberFragment = GoldenNumberFragment.newInstance()
    /**
     * Starts as the cached profile from Preferences; handleUserProfile later copies fresh dorm and
     * wifi fields onto this same object.
     */
    private var profile: Profile? = null
    private lateinit var disposable: CompositeDisposable
    private var dormRequest: Disposable? = null
    /**
     * Only checked for being null or empty, as a "more pages exist" flag; the request itself is
     * driven by nextPageProduct.
     */
    private var nextPageUrlProduct: String? = null
    private var nextPageUrlDorm: String? = null
    /**
     * The page number sent to the API: 1 means the results replace the list, higher values append.
     */
    private var nextPageDorm: Int = 1
    private var nextPageProduct: Int = 1
    private var query: String? = null
    /**
     * Makes the dorm list and the suggested dorm load only the first time the dorm tab is
     * selected; after that, refresh, search and scrolling reload them.
     */
    var isFirstLoadDorm = true

    companion object {
        fun newInstance(): BuyFragment {
            return BuyFragment()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before the get* calls below, because each one adds its subscription to
        // it.
        disposable = CompositeDisposable()
        // Read before getPackages, which needs phone_id from this profile.
        profile = Preferences.profileResponse
        initMainImage()
        initOnClickListener()
        initSwipeRefresh()
        // Both adapters must exist before any response arrives, because the handlers call
        // replaceItem/addItems on them.
        initAdapter()
        initDormAdapter()
        initSearch()
        getUserProfile()
        getGoldenNumberPriceList()
        getPromoPackage()
        // Loads the first product page directly; the tab listener is not attached yet and does not
        // fire for the initial selection.
        getPackages()
        dismissGoldenNumberLayout()
    }

    private fun initAdapter() {
        productAdapter = ProductAdapter(requireContext())
        binding?.rvProduct?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = productAdapter
        }
    }

    private fun initDormAdapter() {
        dormAdapter = DormAdapter {
            onDormItemClick(it)
        }

        binding?.rvDorm?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BuyFragment.context, RecyclerView.VERTICAL, false)
            adapter = dormAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so paging only reacts to scrolling while the
        // fragment is resumed.
        binding?.nsv?.viewTreeObserver?.addOnScrollChangedListener(nsvScrollListener)
    }

    private fun initSearch() {
        binding?.apply {
            // Every text change starts a new search from page 1; getDorms drops any dorm request
            // still in flight, so fast typing leaves only the latest query's response.
            etSearchDorm.setOnAfterTextChangeListener {
                query = etSearchDorm.text.toString()
                nextPageDorm = 1
                if (query.isNullOrEmpty()) {
                    // Blank text becomes null so the request carries no search term rather than an
                    // empty one.
                    query = null
                }
                getDorms()
            }
        }
    }

    private fun initMainImage() {
        val imgMainUrl = Preferences.mainImage
        imgMainUrl?.let {
            // Both images load only when a main image config is cached; with none, the views keep
            // their layout defaults.
            Glide.with(requireContext()).load(it.buy).into(binding?.ivImageBuy!!)
            Glide.with(requireContext()).load(it.golden_number_buy_page).into(binding?.btnGoldenNumber!!)
        }
    }

    private fun initTabLayout() {
        binding?.tabLayout?.apply {
            // Can run again after a later profile reload, so old tabs are cleared first.
            removeAllTabs()
            addTab(newTab())
            // The wifi tab is added only when customer_type is "dorm" and is_wifi is true, giving
            // two tabs; otherwise there is one tab.
            if (profile?.customer_type == "dorm") {
                if (profile?.is_wifi == true) {
                    visibility = View.VISIBLE
                    addTab(newTab())
                }
            }

            tabMode = TabLayout.MODE_FIXED
            // rename tab layout
            for (i in 0 until tabCount) {
                getTabAt(i)!!.setCustomView(R.layout.layout_text_tab_layout)
                getTabAt(i)!!.view.setPadding(0, 0, 0, 0)
                getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).text =
                    if (i == 0) getString(R.string.buy_package_tab)
                    else getString(R.string.buy_wifi_tab)
            }
            // Attached after the tabs exist. The first addTab already selected tab 0, so this
            // listener never sees that selection.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    getTabAt(tab.position)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorDarkGray
                        )
                    )
                    when (tab.position) {
                        0 -> {
                            binding?.rvProduct?.visibility = View.VISIBLE
                            binding?.vSelectDorm?.visibility = View.GONE
                            // Switching back to the products tab always reloads from page 1,
                            // replacing whatever pages were appended before.
                            nextPageProduct = 1
                            getPackages()
                        }
                        1 -> {
                            binding?.rvProduct?.visibility = View.GONE
                            binding?.vSelectDorm?.visibility = View.VISIBLE
                            if (isFirstLoadDorm) {
                                isFirstLoadDorm = false
                                getDorms()
                                getSuggestedDorm()
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    getTabAt(tab.position)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGray
                        )
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // The first child of a TabLayout is its tab strip; tab 0 is coloured by hand because
            // its selection happened before the listener was attached.
            val parent = getChildAt(0) as ViewGroup
            // highlight first tab
            parent.getChildAt(0).findViewById<TextView>(R.id.tv_tab_name).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkGray))
        }
    }

    private fun initOnClickListener() {
        binding?.btnGoldenNumber?.setOnClickListener {
            // An empty list means no golden-number categories were loaded, either because the
            // request has not finished or because it failed.
            if (goldeNumberPriceList.size == 0) {
                val dialog = ComingSoonDialog.newInstance()
                dialog.show(requireActivity().supportFragmentManager)
            } else {
                binding?.flGoldenNumber?.visibility = View.VISIBLE
                addFragment(R.id.fl_golden_number, goldenNumberFragment)
            }
        }
    }

    private fun dismissGoldenNumberLayout() {
        binding?.flGoldenNumber?.visibility = View.GONE
    }

    /**
     * Public overload used for the promo response; it takes the list as an ArrayList for
     * PromoAdapter and rebuilds the horizontal carousel each time.
     */
    fun initAdapter(data: List<PackagePromo>?) {
        promoAdapter = PromoAdapter(data as ArrayList<PackagePromo>)
        binding?.rvPromo?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = promoAdapter
        }
    }

    private fun initSwipeRefresh() {
        binding?.pullToRefresh?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        binding?.pullToRefresh?.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        // Golden-number prices reload on every refresh, then only the visible tab's list reloads
        // from page 1; with no tabs built yet, only prices reload.
        binding?.pullToRefresh?.setOnRefreshListener {
            getGoldenNumberPriceList()
            when (binding?.tabLayout?.selectedTabPosition) {
                0 -> {
                    nextPageProduct = 1
                    getPackages()
                }
                1 -> {
                    nextPageDorm = 1
                    getDorms()
                    getSuggestedDorm()
                }
            }
        }
    }

    private fun getGoldenNumberPriceList() {
        // Several requests share this indicator; each doOnTerminate turns it off, so the first
        // request to finish hides it.
        binding?.pullToRefresh?.isRefreshing = true
        disposable.add(
            NetworkModule.create().getCategoryGoldenNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                binding?.pullToRefresh?.isRefreshing = false
            }
            .subscribe({ t ->
                goldeNumberPriceList.clear()
                // Replaced wholesale rather than merged, so a refresh drops categories the server
                // no longer returns.
                goldeNumberPriceList.addAll(t.data!!)
            }, { error ->
                context?.let {
                    ErrorHandler.handleErrorAPI(error, it)
                }
            })
        )
    }

    private fun getPromoPackage() {
        binding?.pullToRefresh?.isRefreshing = true
        disposable.add(
            NetworkModule.create().getPromoPackage(Preferences.profileResponse!!.phone_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                binding?.pullToRefresh?.isRefreshing = false
            }
            .subscribe({ t ->
                initAdapter(t.data)
            }, { error ->
                context?.let {
                    ErrorHandler.handleErrorAPI(error, it)
                }
            })
        )
    }

    fun getPackages() {
        binding?.pullToRefresh?.isRefreshing = true
        disposable.add(
            NetworkModule.create().getBuyProducts(profile?.phone_id!!, nextPageProduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                binding?.pullToRefresh?.isRefreshing = false
            }
            .subscribe({ t ->
                nextPageUrlProduct = t.pagination.next_page_url
                handleResponse(t.data)
            }, { error ->
               context?.let {
                   ErrorHandler.handleErrorAPI(error, it)
               }?: error.printStackTrace()
            })
        )
    }

    /**
     * Does not touch the refresh indicator, so it never blocks or unblocks paging.
     */
    fun getSuggestedDorm() {
        disposable.add(
            NetworkModule.create().getSuggestedDorm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    handleResponseSuggestedDorm(t.data)
                }, { error ->
                    context?.let {
                        ErrorHandler.handleErrorAPI(error, it)
                    }?: error.printStackTrace()
                })
        )
    }

    fun getDorms() {
        binding?.pullToRefresh?.isRefreshing = true
        // A newer dorm request replaces the previous one, so only the latest query's results are shown.
        dormRequest?.let { disposable.remove(it) }
        disposable.add(
            NetworkModule.create().getDorms(query = query, page = nextPageDorm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding?.pullToRefresh?.isRefreshing = false
                }
                .subscribe({ t ->
                    nextPageUrlDorm = t.pagination.next_page_url
                    // Passes the query captured now, so handleDormResponse decides replace or
                    // append from the same query that was sent.
                    handleDormResponse(t.data, query)
                }, { error ->
                    context?.let {
                        ErrorHandler.handleErrorAPI(error, it)
                    }?: error.printStackTrace()
                }).also { dormRequest = it }
        )
    }

    private fun handleResponseSuggestedDorm(data: List<DormResponse>?) {
        if (!data.isNullOrEmpty()) {
            // Only the first suggested dorm is shown; the string is parsed as HTML so markup in
            // the resource renders.
            val str = getString(R.string.suggested_dorm, data[0].name)
            binding?.tvSuggestedDorm?.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding?.tvSuggestedDorm?.setOnClickListener {
                onDormItemClick(dormResponse = data[0])
            }
        } else {
            // An empty or null response shows "-" as plain text and adds no click listener.
            val str = getString(R.string.suggested_dorm, "-")
            binding?.tvSuggestedDorm?.text = str
        }
    }

    private fun handleDormResponse(data: List<DormResponse>?, query: String?) {
        data?.let {
            // Page 1 or any non-empty query replaces the list; only unfiltered pages after the
            // first append. For example, nextPageDorm 3 with no query appends, while page 3 of a
            // search replaces.
            if (nextPageDorm == 1 || !query.isNullOrEmpty()) {
                dormAdapter.replaceItem(it)
            } else {
                dormAdapter.addItems(it)
            }

            // Checks the adapter's total count after the merge, not the size of this page, so an
            // empty later page keeps the existing rows visible.
            if (dormAdapter.itemCount == 0) {
                binding?.run {
                    tvNoData.visibility = View.VISIBLE
                    rvDorm.visibility = View.GONE
                }
            } else {
                binding?.run {
                    tvNoData.visibility = View.GONE
                    rvDorm.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getUserProfile() {
        disposable.add(
            NetworkModule.create().getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    handleUserProfile(t.data)
                }, { error ->
                    context?.let {
                        ErrorHandler.handleErrorAPI(error, it)
                    }
                })
        )
    }

    private fun onDormItemClick(dormResponse: DormResponse) {
        val profileResponse = Preferences.profileResponse
        // Blocks the purchase only when the dorm codes differ and can_buy_wifi_other_dorm is
        // exactly false; a null flag or a missing profile lets it through.
        if (profileResponse?.dorm?.code != dormResponse.code &&
            profileResponse?.can_buy_wifi_other_dorm == false) {
            val listener = DialogInterface.OnClickListener { dialog, position ->
                when (position) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                    }
                }
            }
            context?.let {
                val builder = AlertDialog.Builder(it)
                // The dialog names both the tapped dorm and the user's own dorm, and its OK button
                // only dismisses it.
                builder.setMessage(getString(R.string.dorm_not_allowed, dormResponse.name, profileResponse.dorm?.name))
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.button_ok), listener)
                    .show()
            }
        } else {
            // Null code or name is saved as an empty string; BuyWifiAct is started after both
            // values are stored.
            Preferences.saveSelectedDorm(dormResponse.code ?: "")
            Preferences.saveDormName(dormResponse.name ?: "")
            startActivity(Intent(context, BuyWifiAct::class.java))
        }
    }

    private fun handleUserProfile(data: Profile?) {
        // With no cached profile nothing is copied, but the tabs are still rebuilt from the null
        // profile, giving the single products tab.
        profile?.dorm = data?.dorm
        // A missing is_wifi becomes false, which hides the wifi tab in initTabLayout.
        profile?.is_wifi = data?.is_wifi ?: false
        profile?.can_buy_wifi_other_dorm = data?.can_buy_wifi_other_dorm
        Preferences.saveProfileResponse(profile)
        // Tabs are built only here, after the profile reply, so their count reflects the server's
        // current wifi state.
        initTabLayout()
    }

    private fun handleResponse(data: List<Product>?) {
        data?.let {
            // Only the first page replaces the list; later pages append in the order they arrive.
            if (nextPageProduct == 1) {
                productAdapter.replaceItem(it)
            } else {
                productAdapter.addItems(it)
            }
        }
    }

    private val nsvScrollListener = ViewTreeObserver.OnScrollChangedListener {
        // Load the next page once the scroll view reaches its bottom
        val diff = binding?.nsv?.getChildAt(binding?.nsv!!.childCount - 1)!!.bottom - (binding?.nsv!!.height + binding?.nsv!!.scrollY)
        // Requiring the indicator to be off keeps a second page from being requested while a load
        // is still showing.
        if (diff == 0 && binding?.pullToRefresh?.isRefreshing == false) {
            when (binding?.tabLayout?.selectedTabPosition) {
                0 -> {
                    if (!nextPageUrlProduct.isNullOrEmpty()) {
                        // The counter is raised before the call because getPackages sends
                        // nextPageProduct as the page number, for example 1 becomes 2.
                        nextPageProduct += 1
                        getPackages()
                    }
                }
                1 -> {
                    if (!nextPageUrlDorm.isNullOrEmpty()) {
                        nextPageDorm += 1
                        getDorms()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.nsv?.viewTreeObserver?.removeOnScrollChangedListener(nsvScrollListener)
    }

    override fun onDestroyView() {
        // Clearing stops pending callbacks from touching the binding after the view is gone, and
        // the disposable can still take new requests if the view is recreated.
        disposable.clear()
        // Detaching the adapters lets the RecyclerViews release their references to them along
        // with the destroyed view.
        binding?.rvPromo?.adapter = null
        binding?.rvProduct?.adapter = null
        binding?.rvDorm?.adapter = null
        super.onDestroyView()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuyBinding
        get() = FragmentBuyBinding::inflate

    override fun onBackPressed(): Boolean {
        // When the golden-number frame is open, back hides it and the event is consumed; otherwise
        // false leaves the back press to the host.
        return if (binding?.flGoldenNumber?.isVisible!!) {
            // golden number fragment in frame layout
            binding?.flGoldenNumber?.visibility = View.GONE
            return true
        } else false
    }
}
