/*
 * Builds the roaming screen: three collapsible cards (mobile bundles, VAS, network information)
 * filled from RoamingViewModel, with pull-to-refresh. Both onResume and a swipe call refresh,
 * which clears the view model's data, collapses every panel and starts four independent loads.
 * Each load reports through its own LiveData, and an observer maps Loading, Success and Failure to
 * the spinner, the list or HTML, and an empty-state label. Which card is open lives only in
 * viewModel.sectionOpened: click handlers collapse everything and then set a new index, and the
 * sectionOpened observer expands the chosen panel.
 */
package com.lanrolor.mobile.ui.roaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentRoamingBinding
import com.lanrolor.mobile.model.ResultState
import com.lanrolor.mobile.network.ErrorHandler

class RoamingFragment : BaseFragment<FragmentRoamingBinding>() {

    companion object {
        // Section indices shared with RoamingViewModel.sectionOpened
        private const val TAB_NO_TAB = -1
        /**
         * The card click handlers compare sectionOpened against these numbers and the observer's
         * when branches match them, so all three places must use the same values; any other number
         * matches no branch and leaves the panels as closeAllTab left them.
         */
        private const val TAB_MOBILE_BUNDLE = 0
        private const val TAB_VAS = 1
        private const val TAB_NETWORK = 2

        fun newInstance() = RoamingFragment()
    }

    // View Model
    private val viewModel: RoamingViewModel by lazy {
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity, and
        // the lazy delegate creates it on first use in onViewCreated or refresh.
        ViewModelProvider(this).get(RoamingViewModel::class.java)
    }

    /**
     * Both adapters are created with the fragment, so they outlive each view; onViewCreated
     * attaches them and onDestroyView detaches them.
     */
    private val bundleAdapter = RoamingBundleAdapter()
    private val vasAdapter = RoamingVASAdapter(this::handleExpandOnClick)

    /**
     * The VAS adapter calls this with a row index, and the view model records which VAS row is
     * open; closeAllTab resets it through closeAllVasTab.
     */
    private fun handleExpandOnClick(index: Int) {
        viewModel.setOpenVas(index)
    }

    /**
     * Returns the generated inflate method as a function reference matching the (inflater,
     * container, attachToRoot) signature.
     */
    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentRoamingBinding {
        return FragmentRoamingBinding::inflate
    }

    /**
     * Panels are collapsed before reloading, so a section never stays expanded over data from the
     * previous load; each of the four calls reports separately through the observers registered in
     * onViewCreated.
     */
    private fun refresh() {
        viewModel.clearData()
        closeAllTab()

        viewModel.getRoamingBundle()
        viewModel.getRoamingVas()
        viewModel.getRoamingInformation()
        viewModel.updateHeaderImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop with this view and are registered again
        // for each new view.
        binding.apply {
            // Swipe Refresh
            swipeRefresh.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            swipeRefresh.setOnRefreshListener {
                refresh()
            }

            // Setup Adapters for Bundle and VAS
            expandedMobileBundle.adapter = bundleAdapter
            expandedVas.adapter = vasAdapter
            // With nested scrolling off, the two lists pass scrolling to their parent instead of
            // scrolling on their own.
            expandedMobileBundle.isNestedScrollingEnabled = false
            expandedVas.isNestedScrollingEnabled = false

            // Mobile Bundle Card OnClick Listener
            cardMobileBundle.setOnClickListener {
                // Toggle: when sectionOpened is 0 and this card is tapped again, it becomes -1 and
                // everything stays closed; when VAS (1) is open, tapping here sets 0. Because
                // closeAllTab runs first, any card tap also closes open VAS rows.
                closeAllTab()
                if (viewModel.sectionOpened.value != TAB_MOBILE_BUNDLE) {
                    viewModel.setOpenSection(TAB_MOBILE_BUNDLE)
                } else {
                    viewModel.setOpenSection(TAB_NO_TAB)
                }
            }

            // Vas Card OnClick Listener
            cardVas.setOnClickListener {
                closeAllTab()
                if (viewModel.sectionOpened.value != TAB_VAS) {
                    viewModel.setOpenSection(TAB_VAS)
                } else {
                    viewModel.setOpenSection(TAB_NO_TAB)
                }
            }

            // Network Card OnClick Listener
            cardNetwork.setOnClickListener {
                closeAllTab()
                if (viewModel.sectionOpened.value != TAB_NETWORK) {
                    viewModel.setOpenSection(TAB_NETWORK)
                } else {
                    viewModel.setOpenSection(TAB_NO_TAB)
                }
            }

            // Bundle ResultState Observer
            viewModel.bundlesLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // Bundle ResultState.Success
                    is ResultState.Success -> {
                        swipeRefresh.isRefreshing = false
                        // Visibility is chosen from the adapter's item count after setData, so an
                        // empty list shows tvNoDataBundle instead of the RecyclerView.
                        bundleAdapter.setData(state.value, 0)

                        if (bundleAdapter.itemCount == 0) {
                            tvNoDataBundle.visibility = View.VISIBLE
                            expandedMobileBundle.visibility = View.GONE
                        } else {
                            tvNoDataBundle.visibility = View.GONE
                            expandedMobileBundle.visibility = View.VISIBLE
                        }
                    }
                    // Bundle ResultState.Loading
                    is ResultState.Loading -> {
                        swipeRefresh.isRefreshing = true
                    }
                    // Bundle ResultState.Failure
                    is ResultState.Failure -> {
                        swipeRefresh.isRefreshing = false
                        // context?.let skips the error handler when the fragment is detached. This
                        // branch leaves the adapter untouched, so rows from an earlier Success
                        // stay visible whenever itemCount is above zero.
                        context?.let { ErrorHandler.handleErrorAPI(state.throwable, it) }
                        if (bundleAdapter.itemCount == 0) {
                            tvNoDataBundle.visibility = View.VISIBLE
                            expandedMobileBundle.visibility = View.GONE
                        } else {
                            tvNoDataBundle.visibility = View.GONE
                            expandedMobileBundle.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // VAS ResultState Observer
            viewModel.vasesLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // VAS ResultState.Success
                    is ResultState.Success -> {
                        swipeRefresh.isRefreshing = false
                        // Same empty-state rule as the bundle list: tvNoDataVas shows only when
                        // the adapter ends up with no items.
                        vasAdapter.setData(state.value)

                        if (vasAdapter.itemCount == 0) {
                            tvNoDataVas.visibility = View.VISIBLE
                            expandedVas.visibility = View.GONE
                        } else {
                            tvNoDataVas.visibility = View.GONE
                            expandedVas.visibility = View.VISIBLE
                        }
                    }
                    // VAS ResultState.Loading
                    is ResultState.Loading -> {
                        swipeRefresh.isRefreshing = true
                    }
                    // VAS ResultState.Failure
                    is ResultState.Failure -> {
                        swipeRefresh.isRefreshing = false
                        // As with bundles, a failed VAS load keeps any rows already in the adapter
                        // on screen.
                        context?.let { ErrorHandler.handleErrorAPI(state.throwable, it) }
                        if (vasAdapter.itemCount == 0) {
                            tvNoDataVas.visibility = View.VISIBLE
                            expandedVas.visibility = View.GONE
                        } else {
                            tvNoDataVas.visibility = View.GONE
                            expandedVas.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // This observer only expands one panel; the others are already closed because every
            // click handler calls closeAllTab before changing the value.
            viewModel.sectionOpened.observe(viewLifecycleOwner) { section ->
                when (section) {
                    TAB_MOBILE_BUNDLE -> {
                        mobileBundleExpanded.visibility = View.VISIBLE
                        mobileBundleExpand.setImageDrawable(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_minus_vector
                            )
                        )
                    }
                    TAB_VAS -> {
                        vasExpanded.visibility = View.VISIBLE
                        vasExpand.setImageDrawable(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_minus_vector
                            )
                        )
                    }
                    TAB_NETWORK -> {
                        networkExpanded.visibility = View.VISIBLE
                        networkExpand.setImageDrawable(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_minus_vector
                            )
                        )
                    }
                    TAB_NO_TAB -> {
                        closeAllTab()
                    }
                }
            }

            // Header Image Observer
            viewModel.headerImage.observe(viewLifecycleOwner) {
                // An empty URL is skipped, so ivHeader keeps whatever image it already shows.
                if (it != "") {
                    Glide
                        .with(ivHeader.context)
                        .load(it)
                        .into(ivHeader)
                }
            }

            // Roaming Info ResultState Observer
            viewModel.roamingInfo.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // Roaming Information ResultState.Success
                    is ResultState.Success -> {
                        swipeRefresh.isRefreshing = false
                        // The stylesheet link and the style block are put in front of the returned
                        // HTML, and the page loads with a null base URL.
                        networkText.loadDataWithBaseURL(
                            null,
                            "<link href=\"http://fonts.cdnfonts.com/css/gotham\" rel=\"stylesheet\">\n" +
                                    " <style>img {display: inline;height: auto;max-width: 100%;} \n" +
                                    "p {font-size: 12px; font-family: 'Gotham', sans-serif; line-height: 1.2; } \np a {color: rgb(236, 45, 124); text-decoration: none;}</style>" +
                                    state.value, "text/html", "UTF-8", null
                        )

                        // The emptiness check uses the raw response. An empty response still loads
                        // a page that holds only the style block, but the WebView is hidden and
                        // tvNoDataNetwork is shown.
                        if (state.value.isEmpty()) {
                            tvNoDataNetwork.visibility = View.VISIBLE
                            networkText.visibility = View.GONE
                        } else {
                            tvNoDataNetwork.visibility = View.GONE
                            networkText.visibility = View.VISIBLE
                        }
                    }
                    // Roaming Information ResultState.Loading
                    is ResultState.Loading -> {
                        swipeRefresh.isRefreshing = true
                    }
                    // Roaming Information ResultState.Failure
                    is ResultState.Failure -> {
                        swipeRefresh.isRefreshing = false
                        context?.let { ErrorHandler.handleErrorAPI(state.throwable, it) }
                        // Unlike the two lists, a network failure always shows the empty label,
                        // whatever was shown before.
                        tvNoDataNetwork.visibility = View.VISIBLE
                        networkText.visibility = View.GONE
                    }
                }
            }

            // Each new view starts with every section collapsed, replacing any value sectionOpened
            // kept from an earlier view.
            viewModel.setOpenSection(TAB_NO_TAB)

        }
    }

    /**
     * Hides all three panels, resets their icons to the plus drawable and tells the view model to
     * close VAS rows. It is called from refresh, from every card click and from the TAB_NO_TAB
     * branch, and it uses binding, so it runs only while a view exists.
     */
    private fun closeAllTab() {
        binding.apply {
            // Mobile
            mobileBundleExpanded.visibility = View.GONE
            mobileBundleExpand.setImageDrawable(
                AppCompatResources.getDrawable(
                    root.context,
                    R.drawable.ic_add_pink
                )
            )

            // Vas
            vasExpanded.visibility = View.GONE
            vasExpand.setImageDrawable(
                AppCompatResources.getDrawable(
                    root.context,
                    R.drawable.ic_add_pink
                )
            )

            // Network
            networkExpanded.visibility = View.GONE
            networkExpand.setImageDrawable(
                AppCompatResources.getDrawable(
                    root.context,
                    R.drawable.ic_add_pink
                )
            )

            viewModel.closeAllVasTab()
        }
    }

    override fun onDestroyView() {
        binding.apply {
            // Setting the adapters to null unhooks each RecyclerView from its adapter, so the
            // adapters, which live as long as the fragment, stop referring to the old view.
            expandedMobileBundle.adapter = null
            expandedVas.adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Every resume reloads all data and collapses the panels, including when the user returns
        // from another screen.
        refresh()
        super.onResume()
    }
}
