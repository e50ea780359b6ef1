/*
 * Holds the roaming screen's state: VAS categories, bundles, information text, header image and
 * the open section, each exposed as LiveData. Lists are fetched page by page with RxJava on the io
 * scheduler and handled on the main thread. Each page is appended to a backing ArrayList, and that
 * same list is republished as Success, so observers see it grow. Page counters and lists persist
 * until clearData, so fetching again without it appends to what is already held. VAS rows behave
 * as an accordion whose products are fetched on first open. All subscriptions share one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.lanrolor.mobile.ui.roaming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrolor.mobile.model.ResultState
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.roaming.RoamingVasResponse
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RoamingViewModel : ViewModel() {
    private val disposable = CompositeDisposable()

    /**
     * Mutated in place and wrapped by reference in every Success, so flag changes on items reach
     * the adapter's objects directly.
     */
    private val _vases = arrayListOf<RoamingVasResponse>()
    private val _vasesLiveData =
        MutableLiveData<ResultState<List<RoamingVasResponse>>>(ResultState.Loading)
    val vasesLiveData: LiveData<ResultState<List<RoamingVasResponse>>> = _vasesLiveData

    private val _bundles = arrayListOf<Product>()
    private val _bundlesLiveData = MutableLiveData<ResultState<List<Product>>>(ResultState.Loading)
    val bundlesLiveData: LiveData<ResultState<List<Product>>> = _bundlesLiveData

    private val _roamingInfo = MutableLiveData<ResultState<String>>(ResultState.Loading)
    val roamingInfo: LiveData<ResultState<String>> = _roamingInfo

    /**
     * -1 means no section is open.
     */
    private val _sectionOpened = MutableLiveData(-1)
    val sectionOpened: LiveData<Int> = _sectionOpened

    private val _headerImage = MutableLiveData("")
    val headerImage: LiveData<String> = _headerImage

    /**
     * Next page to request; incremented before each recursive fetch.
     */
    private var vasPage = 1
    private var bundlePage = 1
    /**
     * Read once when the view model is created.
     */
    private val profile = Preferences.profileResponse

    /**
     * Resets paging and backing lists only; LiveData values and running requests are left as they
     * are.
     */
    fun clearData() {
        vasPage = 1
        bundlePage = 1
        _vases.clear()
        _bundles.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Publishes an empty string when there is no main image or it has no product_roaming value.
     */
    fun updateHeaderImage() {
        Preferences.getMainImage()?.let { data ->
            _headerImage.value = data.product_roaming ?: ""
        } ?: run {
            _headerImage.value = ""
        }
    }

    fun setOpenSection(pos: Int) {
        _sectionOpened.value = pos
    }

    /**
     * Example: row 2 is open; tapping 2 closes it and leaves it closed, while tapping 4 closes 2
     * and opens 4.
     */
    fun setOpenVas(position: Int) {
        if (_vases.isEmpty()) return

        // get previous tab opened, if it exists
        var prev = -1
        // Keeps the last expanded index found.
        for ((pos, item) in _vases.withIndex()) {
            if (item.expanded) prev = pos
        }

        // close previously opened tab
        if (prev != -1) _vases[prev].expanded = false

        // open clicked tab, or keep it closed if it was the previously opened one
        _vases[position].expanded = position != prev
        _vasesLiveData.value = ResultState.Success(_vases)

        // Fetches only when the row was just opened and its products were never loaded; an empty
        // list loaded earlier still counts as loaded.
        if (!_vases[position].expanded || _vases[position].products != null) return

        getRoamingVasPackage(position)
    }

    /**
     * Requires a non-null id and a stored profile with phone_id, otherwise the non-null assertions
     * throw. Pages are fetched recursively and appended to the row's products.
     */
    private fun getRoamingVasPackage(position: Int, page: Int = 1) {
        val id = _vases[position].id!!
        disposable.add(
            NetworkModule.create().getRoamingVasProduct(id, profile?.phone_id!!, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { data ->
                        if (_vases[position].products == null) _vases[position].products = arrayListOf()
                        _vases[position].products?.addAll(data)
                        // loading is cleared only when a page carries data.
                        _vases[position].loading = false
                    }

                    // Intermediate pages are not published; the list is posted once the last page
                    // arrives.
                    if (response.pagination.next_page_url.isNullOrEmpty()) {
                        _vasesLiveData.postValue(ResultState.Success(_vases))
                    } else {
                        getRoamingVasPackage(position, page + 1)
                    }
                }, {
                    it.printStackTrace()
                    // A failure on any page replaces the whole category list state.
                    _vasesLiveData.value = ResultState.Failure(it)
                })
        )
    }

    /**
     * Clears every expanded flag in the current Success and sets the same object again to notify
     * observers; does nothing unless the state is Success.
     */
    fun closeAllVasTab() {
        (_vasesLiveData.value as? ResultState.Success)?.let { data ->
            for (index in data.value.indices) {
                data.value[index].expanded = false
            }
            _vasesLiveData.value = data
        }
    }

    fun getRoamingVas() {
        // Runs for every page, including recursive calls, so observers see Loading between pages.
        _vasesLiveData.value = ResultState.Loading
        disposable.add(
            NetworkModule.create().getRoamingVas(vasPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { data ->
                        _vases.addAll(data)
                        _vasesLiveData.postValue(ResultState.Success(_vases))
                    }

                    // Paging stops when next_page_url is null or empty.
                    if (!response.pagination.next_page_url.isNullOrEmpty()) {
                        vasPage++
                        getRoamingVas()
                    }
                }, {
                    it.printStackTrace()
                    _vasesLiveData.value = ResultState.Failure(it)
                })
        )
    }

    /**
     * Uses the same paging pattern as getRoamingVas with bundlePage and _bundles; it needs the
     * stored profile's phone_id.
     */
    fun getRoamingBundle() {
        _bundlesLiveData.value = ResultState.Loading
        disposable.add(
            NetworkModule.create().getRoamingBundle(bundlePage, profile?.phone_id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { data ->
                        _bundles.addAll(data)
                        _bundlesLiveData.postValue(ResultState.Success(_bundles))
                    }

                    if (!response.pagination.next_page_url.isNullOrEmpty()) {
                        bundlePage++
                        getRoamingBundle()
                    }
                }, {
                    it.printStackTrace()
                    _bundlesLiveData.value = ResultState.Failure(it)
                })
        )
    }

    /**
     * A response without data or description is published as an empty string.
     */
    fun getRoamingInformation() {
        _roamingInfo.value = ResultState.Loading
        disposable.add(
            NetworkModule.create().getRoamingInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    _roamingInfo.postValue(ResultState.Success(response.data?.description.orEmpty()))
                }, {
                    it.printStackTrace()
                    _roamingInfo.postValue(ResultState.Failure(it))
                })
        )
    }
}
