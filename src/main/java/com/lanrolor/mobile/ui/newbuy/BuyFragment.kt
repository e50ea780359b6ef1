/*
 * Lists purchasable packages grouped into category tabs. For a dorm-wifi tab it shows a searchable
 * list of dorms to buy wifi for instead. getAllCategories pulls a page of categories, each
 * carrying its packages. handleCategoriesResponse stores them in listCategory and tabTitles,
 * rebuilds the tab strip and shows the selected tab's packages from that cache. The `section`
 * index ties the tabs, the cached categories and the shown list together. Tab clicks,
 * pull-to-refresh, resume and reaching the scroll bottom all branch on whether
 * listCategory[section] is a dorm-wifi category, and all requests share one CompositeDisposable
 * created in onViewCreated.
 */
package com.lanrolor.mobile.ui.newbuy

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.setOnAfterTextChangeListener
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentNewBuyBinding
import com.lanrolor.mobile.model.response.dorm.DormResponse
import com.lanrolor.mobile.model.response.golden.GoldenCategory
import com.lanrolor.mobile.model.response.product.PackageCategory
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.DormAdapter
import com.lanrolor.mobile.ui.buy.wifi.BuyWifiAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.ui.golden.price.GoldenNumberFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BuyFragment : BaseFragment<FragmentNewBuyBinding>() {

    companion object {
        private const val TAG = "BuyFragment"

        fun newInstance(): BuyFragment = BuyFragment()
    }

    /**
     * Page number of the category listing sent to getBuyProductsByCategories. At 1 the next
     * response replaces the cached categories; any higher value appends to them.
     */
    private var nextPageProduct: Int = 1
    private var nextPageProduct2Month: Int = 1
    private var isProduct2MonthFirstLoad = true
    private val isProductXAvailable = arrayOf(false, false, false)
    /**
     * Raw category names in the same order as listCategory, so both are indexed by `section`. The
     * tab labels are derived from these.
     */
    private val tabTitles = arrayListOf<String>()
    private val allCategories = arrayOf("mvno-bundle-1m", "mvno-bundle-2m", "mvno-bundle-2m", "mvno-bundle-2m", "vas-only", "wifi-bundle")
    /**
     * Categories with their packages as returned by the server. The product list is filled from
     * this cache, not from a separate per-tab request.
     */
    private val listCategory = ArrayList<PackageCategory>()

    /**
     * lateinit, so any request started before onViewCreated assigns it throws.
     */
    private lateinit var disposable: CompositeDisposable

    private var nextPageDorm = 1
    /**
     * Set from the dorm response pagination. Null or empty means the scroll listener has no
     * further dorm page to load.
     */
    private var nextPageUrlDorm: String? = null
    /**
     * Handle of the newest dorm request, kept so getDorms can remove it when a newer query starts.
     */
    private var dormRequest: Disposable? = null
    private var dormAdapter: DormAdapter? = null
    /**
     * Next-page link of the category listing. The scroll listener only asks for another page while
     * this is non-empty.
     */
    private var nextPageUrlProduct: String? = null
    private var nextPageUrlProduct2Month: String? = null

    private var profile: Profile? = null
    private var sectionAdapter: SectionAdapter? = null
    private var productAdapter: ProductAdapter? = null
    private var product2MonthAdapter: ProductAdapter? = null
    /**
     * Tab models rebuilt from tabTitles by initSectionAdapter, so index i here matches index i in
     * listCategory.
     */
    private var sectionList = arrayListOf<Section>()
    /**
     * Current dorm search text; null means no filter.
     */
    private var query: String? = null
    /**
     * Index of the selected tab into sectionList, tabTitles and listCategory.
     */
    private var section: Int = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentNewBuyBinding =
        FragmentNewBuyBinding::inflate

    val promoList: ArrayList<PackagePromo> = ArrayList()
    // Variable untuk data angka cantik
    val goldeNumberPriceList: ArrayList<GoldenCategory> = ArrayList()
    var goldenNumberFragment: GoldenNumberFragment = GoldenNumberFragment.newInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        section = 0
        // Created before getAllCategories below adds the first request to it.
        disposable = CompositeDisposable()
        // getAllCategories passes this profile's phone_id with !!, so a stored profile is needed
        // before the request is built.
        profile = Preferences.getProfileResponse()
        // OR-ing the flag underlines the title while keeping its other paint flags.
        binding.tvProductTitle.paintFlags = binding.tvProductTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvProductXTitle.setPaintFlags(binding.tvProductXTitle.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
        binding.tvProductTitle.text = context?.getString(R.string.mobile_plan)

        // The response is delivered on the main thread after onViewCreated returns, so the
        // adapters created by the init calls below already exist when it is handled.
        getAllCategories()

        // Tab click with i as the tapped index. The old list is emptied, the previous tab's active
        // flag is turned off and the new one on, then section moves to i.
        sectionAdapter = SectionAdapter { i ->
            productAdapter?.replaceItem(ArrayList(), 0);
            sectionList[section].active = false
            sectionList[i].active = true

            section = i
            sectionAdapter?.replaceItem(sectionList)

            if (!listCategory[section].is_dorm_wifi) {
                // Clearing disposes in-flight requests without running their doOnTerminate, which
                // is why the spinner is reset by hand on the next line.
                disposable.clear()
                binding.pullToRefresh.isRefreshing = false
                isProduct2MonthFirstLoad = true
                binding.vSelectDorm.visibility = View.GONE
                binding.tvNoDataRvProduct.visibility = View.GONE
                binding.vProductXTitle.visibility = View.GONE
                binding.rvProductX.visibility = View.GONE

                binding.tvNoDataRvProductX.visibility = View.GONE
                binding.rvProduct.visibility = View.VISIBLE

                if (context != null) {
                    // tabTitles keeps the raw names. Any title containing "Mobile Plan", such as
                    // "Mobile Plan 30 Days", is shortened to exactly "Mobile Plan" for the
                    // heading.
                    var titleToShow = tabTitles.get(section);
                    if (titleToShow.contains("Mobile Plan")) {
                        titleToShow = "Mobile Plan";
                    }
                    binding.tvProductTitle.text = titleToShow
                }
                // The tab's cached packages replace the adapter contents instead of being appended.
                nextPageProduct2Month = 1
                showCachedPackages()

            } else {//wifi only
                // Same cancellation as the package branch; getDorms below turns the spinner on
                // again.
                disposable.clear()
                isProduct2MonthFirstLoad = true

                binding.vSelectDorm.visibility = View.VISIBLE
                binding.rvProduct.visibility = View.GONE
                binding.tvNoDataRvProduct.visibility = View.GONE


                binding.vProductXTitle.visibility = View.GONE
                binding.rvProductX.visibility = View.GONE

                binding.tvNoDataRvProductX.visibility = View.GONE

                if (context != null) {
                    binding.tvProductTitle.text = getString(R.string.dorm_wifi)
                }
                // The dorm list restarts at page 1 with the current search query, and the
                // suggested dorm is fetched alongside it.
                nextPageDorm = 1
                getDorms()
                getSuggestedDorm()
            }
        }

        // The profile response refreshes the dorm fields read by onDormItemClick and rebuilds the
        // tabs.
        getUserProfile()
        initMainImage()
        initSectionAdapter()
        initSwipeRefresh()
        initProductAdapter()
        initProduct2MonthAdapter()
        initDormAdapter()
        initSearch()

    }

    /**
     * Shows the cart button and badge only when the stored cart is non-empty, and sizes the badge
     * by count: 12 items give 9sp text with bias 0.33, while 3 items give 10sp with bias 0.35.
     * Both the badge and the button open CheckoutAct.
     */
    private fun initCart() {
        binding.btnCart.visibility = View.GONE
        binding.tvCartCount.text = ""  // reset the count
        if (Preferences.getProductCart().size > 0) {
            binding.btnCart.visibility = View.VISIBLE
            binding.tvCartCount.text = "${Preferences.getProductCart().size}"
        }
        // Center the count with horizontalBias
        val constraintLayoutParams = binding.tvCartCount.layoutParams as ConstraintLayout.LayoutParams
        // ✅ Adjust bias for better centering
        if (Preferences.getProductCart().size > 9) {
            constraintLayoutParams.horizontalBias = 0.33f
            binding.tvCartCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        } else {
            constraintLayoutParams.horizontalBias = 0.35f
            binding.tvCartCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        // Reassigning the params makes the changed bias take effect.
        binding.tvCartCount.layoutParams = constraintLayoutParams
        binding.tvCartCount.setOnClickListener { view: View ->
            startActivity(
                Intent(
                    view.context,
                    CheckoutAct::class.java
                )
            )
        }
        binding.btnCart.setOnClickListener { view: View ->
            startActivity(
                Intent(
                    view.context,
                    CheckoutAct::class.java
                )
            )
        }
    }

    /**
     * Rebuilds every tab from tabTitles and marks only the tab at `section` active, so calling it
     * again after new categories or a profile update keeps the current selection. A title
     * containing "Valid" has it replaced by "Plan", so "Valid 30 Days" becomes "Plan 30 Days".
     */
    private fun initSectionAdapter() {
        binding.rvSection.setHasFixedSize(true)
        binding.rvSection.setAdapter(sectionAdapter)
        profile = Preferences.getProfileResponse()
        sectionList.clear()
        for (i in 0..<tabTitles.size) {
            var title = tabTitles.get(i)
            if (title.contains("Valid")) {
                title = title.replace("Valid", "Plan")
            }
            sectionList.add(Section(R.drawable.ic_sim_card, title, section == i))
        }

        sectionAdapter?.replaceItem(sectionList)
    }

    private fun initProductAdapter() {
        productAdapter = ProductAdapter()
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvProduct.adapter = productAdapter
    }

    private fun initProduct2MonthAdapter() {
        product2MonthAdapter = ProductAdapter()
        binding.rvProductX.setHasFixedSize(true)
        binding.rvProductX.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvProductX.adapter = product2MonthAdapter
    }

    private fun initDormAdapter() {
        // Tapping a dorm goes through onDormItemClick, which checks whether the user may buy wifi
        // there.
        dormAdapter = DormAdapter { data -> onDormItemClick(data) }
        binding.rvDorm.setHasFixedSize(true)
        binding.rvDorm.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDorm.adapter = dormAdapter
    }

    /**
     * Runs on first show and on return from other screens. The cart badge is refreshed, then the
     * current tab is redrawn from the cache. When no categories are cached yet, the category
     * listing is requested again from page 1.
     */
    override fun onResume() {
        super.onResume()
        initCart()

        getUserProfile()
        Log.d(TAG, "Section : " + section)
        if(listCategory.isEmpty()){
            nextPageProduct=1
            getAllCategories()
        }else {
            if (!listCategory[section].is_dorm_wifi) {
                showCachedPackages()
            } else {
                nextPageDorm = 1
                getDorms()
                getSuggestedDorm()
            }
        }

        // Registered here and removed in onPause, so one listener is attached while the fragment
        // is resumed.
        binding.nsv.viewTreeObserver.addOnScrollChangedListener(nsvScrollListener)
    }

    /**
     * Each text change restarts the dorm list at page 1. Empty text sets query to null, so the
     * unfiltered list is requested.
     */
    private fun initSearch() {
        binding.etSearchDorm.setOnAfterTextChangeListener {
            query = binding.etSearchDorm.text.toString()
            nextPageDorm = 1
            if (!query.isNullOrEmpty()) {
                getDorms()
            } else {
                query = null
                getDorms()
            }
        }
    }

    /**
     * Loads the stored buy banner image when one is saved; nothing is loaded otherwise.
     */
    private fun initMainImage() {
        Preferences.getMainImage()?.let {
            Glide.with(requireContext())
                .load(it.buy)
                .into(binding.ivImageBuy)
        }
    }

    private fun initSwipeRefresh() {
        binding.pullToRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(
            requireContext(),
            R.color.colorWhite
        ))
        binding.pullToRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(),
            R.color.colorAccent
        ))

        // With no categories yet or a package tab selected, the whole category listing reloads
        // from page 1. On a dorm-wifi tab only the dorms and the suggestion reload.
        binding.pullToRefresh.setOnRefreshListener {
            getUserProfile()
            if (listCategory.isEmpty() || !listCategory[section].is_dorm_wifi) {
                nextPageProduct = 1
                getAllCategories()
            } else {
                nextPageDorm = 1
                getDorms()
                getSuggestedDorm()
            }

        }
    }

    /**
     * Requests one page of categories with their packages for the profile's phone_id; the !!
     * throws when no profile or phone_id is stored. doOnTerminate hides the spinner on both
     * success and error.
     */
    private fun getAllCategories() {
        binding.pullToRefresh.isRefreshing = true
        disposable.add(
            NetworkModule.create()
                .getBuyProductsByCategories(profile?.phone_id!!, nextPageProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({
                    // Recorded before handling so the scroll listener knows whether another page
                    // exists.
                    nextPageUrlProduct = it.pagination.next_page_url
                    handleCategoriesResponse(it.data)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                })
        )
    }

    /**
     * Page 1 replaces the cached categories and titles; later pages append to them. data!! throws
     * when the response has no data list. The tabs are then rebuilt and the selected tab redrawn
     * from listCategory[section], which must exist.
     */
    private fun handleCategoriesResponse(data: List<PackageCategory>?) {
        if (nextPageProduct == 1) {
            listCategory.clear()
            tabTitles.clear()
        }

        for (i in data!!.indices) {
            listCategory.add(data[i])
            tabTitles.add(data[i].category_name)
        }

        initSectionAdapter()
        showCachedPackages()

    }

    /**
     * Replaces the list on page 1 and appends otherwise, passing `section` to the adapter. When
     * the adapter ends up empty, the list is swapped for the no-data text.
     */
    private fun changeShownPackages(data: List<Product>) {
        Log.d(TAG, "Data size : " + data.size)
        if (nextPageProduct == 1) {
            productAdapter?.replaceItem(data, section)
        } else {
            productAdapter?.addItems(data, section)
        }
        Log.d(TAG, "Adapter size : " + productAdapter?.itemCount)
        if (productAdapter?.itemCount == 0) {
            binding.tvNoDataRvProduct.visibility = View.VISIBLE
            binding.rvProduct.visibility = View.GONE
        } else {
            binding.tvNoDataRvProduct.visibility = View.GONE
            binding.rvProduct.visibility = View.VISIBLE
        }
    }

    // Shows the current tab's cached packages as a fresh list without changing the category page.
    private fun showCachedPackages() {
        // Example: after two scroll loads nextPageProduct is 3. It is saved, set to 1 so
        // changeShownPackages replaces the list, then restored to 3 so the next scroll load asks
        // for page 4.
        val loadedPage = nextPageProduct
        nextPageProduct = 1
        changeShownPackages(listCategory[section].packages)
        nextPageProduct = loadedPage
    }

    private fun getPackages() {
        binding.pullToRefresh.isRefreshing = true
        var counter = 0
        var category = ""
        for (i in allCategories.indices){
            if(allCategories[i].isNotEmpty()) {
                if (section == counter) {
                    category = allCategories[i]
                }
                counter++
            }
        }
        disposable.add(
            NetworkModule.create()
                .getBuyProductsCategorized(category, profile?.phone_id!!, nextPageProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({
                    nextPageUrlProduct = it.pagination.next_page_url
                    handleResponse(it.data)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                })
        )
    }

    private fun getPackages2Month() {
        binding.pullToRefresh.isRefreshing = true

        disposable.add(
            NetworkModule.create()
                .getBuyProductsCategorized("mvno-bundle-2m", profile?.phone_id!!, nextPageProduct2Month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({
                    nextPageUrlProduct2Month = it.pagination.next_page_url
                    handleResponseProduct2Month(it.data)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                })
        )
    }

    private fun getPackagesXMonth(counter : Int, category : String) {
        binding.pullToRefresh.isRefreshing = true

        disposable.add(
            NetworkModule.create()
                .getBuyProductsCategorized(category, profile?.phone_id!!, nextPageProduct2Month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({
                    nextPageUrlProduct2Month = it.pagination.next_page_url
                    handleResponseProductXMonth(counter, it.data)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                })
        )
    }

    private fun handleResponseProduct2Month(data: List<Product>?) {
        data?.let {
            if (nextPageProduct2Month == 1) {
                product2MonthAdapter?.replaceItem(it, 0)
            } else {
                product2MonthAdapter?.addItems(it, 0)
            }
            if (product2MonthAdapter?.itemCount == 0) {
                sectionAdapter?.replaceItem(sectionList)
                isProductXAvailable[0] = false
            } else {
                isProductXAvailable[0] = true
            }
            initSectionAdapter()
        }
    }

    private fun handleResponseProductXMonth(counter : Int,data: List<Product>?) {
        data?.let {
            if (nextPageProduct2Month == 1) {
                product2MonthAdapter?.replaceItem(it, 0)
            } else {
                product2MonthAdapter?.addItems(it, 0)
            }
            if (product2MonthAdapter?.itemCount == 0) {
                sectionAdapter?.replaceItem(sectionList)
                allCategories[counter +1] = ""
                isProductXAvailable[counter] = false
            } else {
                isProductXAvailable[counter] = true
            }
            initSectionAdapter()
        }
    }

    /**
     * Fetches dorm suggestions without touching the spinner; only the first entry is used.
     */
    private fun getSuggestedDorm() {
        disposable.add(
            NetworkModule.create()
                .getSuggestedDorm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleResponseSuggestedDorm(it.data)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                })
        )
    }

    private fun getDorms() {
        // doOnTerminate does not run for a request disposed below, so the spinner is left to the
        // newer request started here.
        binding.pullToRefresh.isRefreshing = true
        // A newer dorm request replaces the previous one, so only the latest query's results are shown.
        dormRequest?.let { disposable.remove(it) }
        disposable.add(
            NetworkModule.create()
                // the first parameter keeps its default value
                .getDorms(query = query, page = nextPageDorm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    binding.pullToRefresh.isRefreshing = false
                }
                .subscribe({
                    nextPageUrlDorm = it.pagination.next_page_url
                    handleDormResponse(it.data, query)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) } ?: run {
                        it.printStackTrace()
                    }
                }).also { dormRequest = it }
        )
    }

    /**
     * The first suggested dorm is rendered as HTML, and tapping it runs the same check as a list
     * item. With no suggestion the text shows "-".
     */
    private fun handleResponseSuggestedDorm(data: List<DormResponse>?) {
        if (!data.isNullOrEmpty()) {
            val fromHtml =
                HtmlCompat.fromHtml(getString(R.string.suggested_dorm, data[0].name), 0)
            binding.tvSuggestedDorm.text = fromHtml
            binding.tvSuggestedDorm.setOnClickListener { onDormItemClick(data[0]) }
        } else {
            binding.tvSuggestedDorm.text = getString(R.string.suggested_dorm, "-")
        }
    }

    /**
     * The list is replaced on page 1 or whenever a search query is set, and appended only for
     * later unfiltered pages. Page 2 with query "A" replaces the page-1 results, while page 2 with
     * no query adds to them.
     */
    private fun handleDormResponse(data: List<DormResponse>?, query: String?) {
        data?.let {
            if (nextPageDorm == 1 || !query.isNullOrEmpty()) {
                dormAdapter?.replaceItem(it)
            } else {
                dormAdapter?.addItems(it)
            }
            if (dormAdapter?.itemCount == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvDorm.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvDorm.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The result is merged into the cached profile by handleUserProfile. Errors are dropped
     * silently when no context is attached.
     */
    private fun getUserProfile() {
        disposable.add(
            NetworkModule.create()
                .getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleUserProfile(it.data as Profile)
                }, {
                    context?.let { ctx -> ErrorHandler.handleErrorAPI(it, ctx) }
                })
        )
    }

    /**
     * Blocks the purchase only when the dorm code differs from the profile's and
     * can_buy_wifi_other_dorm is exactly false; a null flag or a missing profile lets it through.
     * Otherwise the dorm's code and name are saved, blank when null, and BuyWifiAct is opened.
     */
    private fun onDormItemClick(data: DormResponse) {
        val dorm = Preferences.getProfileResponse()?.dorm?.code
        if (dorm != data.code && Preferences.getProfileResponse()?.can_buy_wifi_other_dorm == false) {
            val dialogClickListener =
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> dialog.dismiss()
                    }
                }
            // The dialog is not cancelable, so OK is the only way to close it.
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder
                    .setMessage(
                        getString(
                            R.string.dorm_not_allowed,
                            data.name,
                            Preferences.getProfileResponse()?.dorm?.name
                        )
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.button_ok), dialogClickListener).show()
            }
        } else {
            Preferences.saveSelectedDorm(data.code ?: "")
            Preferences.saveDormName(data.name ?: "")
            startActivity(Intent(context, BuyWifiAct::class.java))
        }
    }

    /**
     * Copies only dorm, is_wifi and can_buy_wifi_other_dorm onto the cached profile, with is_wifi
     * false when missing. It then stores the profile and rebuilds the tabs. With no cached profile
     * nothing is copied.
     */
    private fun handleUserProfile(data: Profile?) {
        profile?.dorm = data?.dorm
        profile?.is_wifi = data?.is_wifi ?: false
        profile?.can_buy_wifi_other_dorm = data?.can_buy_wifi_other_dorm

        Preferences.saveProfileResponse(profile)
        initSectionAdapter()
    }

    private fun handleResponse(data: List<Product>?) {
        data?.let {
            if (nextPageProduct == 1) {
                productAdapter?.replaceItem(it, section)
            } else {
                productAdapter?.addItems(it, section)
            }
            if (productAdapter?.itemCount == 0) {
                binding.tvNoDataRvProduct.visibility = View.VISIBLE
                binding.rvProduct.visibility = View.GONE
            } else {
                binding.tvNoDataRvProduct.visibility = View.GONE
                binding.rvProduct.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Fires on every scroll. The bottom is reached when the last child ends exactly at the visible
     * bottom: a child bottom of 2400, view height 800 and scrollY 1600 give 0. The isRefreshing
     * check stops a second page request while one is loading.
     */
    private val nsvScrollListener =
        ViewTreeObserver.OnScrollChangedListener {
            if (
                binding.nsv.getChildAt(binding.nsv.childCount - 1).bottom -
                (binding.nsv.height + binding.nsv.scrollY) == 0 &&
                !binding.pullToRefresh.isRefreshing
            ) {
                // Before any category is loaded, `section` has nothing to index, so the product
                // branch is taken and finds no next page.
                val isWifi = listCategory.getOrNull(section)?.is_dorm_wifi ?: false
                if(!isWifi) {
                    Log.d(TAG, nextPageUrlProduct.toString())
                    if (!nextPageUrlProduct.isNullOrEmpty()) {
                        // The next category page is appended to listCategory by
                        // handleCategoriesResponse, which adds tabs rather than rows to the shown
                        // list.
                        nextPageProduct = nextPageProduct + 1
                        getAllCategories()
                    }
                }else{
                    if (!nextPageUrlDorm.isNullOrEmpty()) {
                        // handleDormResponse appends this page only when no search query is set.
                        nextPageDorm += 1
                        getDorms()
                    }
                }
            }
        }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        binding.nsv.viewTreeObserver.removeOnScrollChangedListener(nsvScrollListener)
    }

    /**
     * Adapters are detached from the RecyclerViews before the fields are nulled. Pending requests
     * are disposed so no callback touches the binding after the view is gone.
     */
    override fun onDestroyView() {
        binding.rvSection.adapter = null
        binding.rvProductX.adapter = null
        binding.rvProduct.adapter = null
        binding.rvDorm.adapter = null

        sectionAdapter = null
        productAdapter = null
        product2MonthAdapter = null
        dormAdapter = null

        disposable.clear()
        super.onDestroyView()
    }

}
