/*
 * Shows the home screen for the user's selected phone number: a swipeable card per plan,
 * collapsible add-on (VAS) and base-plan lists, promo packages and a free-wifi button.
 * onViewCreated wires the click handlers, starts a usage fetch on HomeViewModel and observes its
 * phoneDetail LiveData. Each successful result goes through handleUsageResponse, which rebuilds
 * the card pager and both lists and writes the response id back into the saved profile as
 * phone_id. Promo and IP-check requests run through NetworkModule with RxJava and are held in one
 * CompositeDisposable, which is cleared when the view is destroyed and when the number changes.
 * Preferences.profileResponse must be set before the view is created, because several steps
 * dereference it with !!.
 */
package com.lanrolor.mobile.ui.newhome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.FragmentNewHomeBinding
import com.lanrolor.mobile.model.post.ip.CheckIpBody
import com.lanrolor.mobile.model.response.common.Result
import com.lanrolor.mobile.model.response.phone.Usage
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.model.response.usage.AddonsItem
import com.lanrolor.mobile.model.response.usage.BasePlansItem
import com.lanrolor.mobile.model.response.usage.FullUsagesItem
import com.lanrolor.mobile.model.response.usage.PlansItem
import com.lanrolor.mobile.model.response.usage.UsageResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.newaddnumber.AddPhoneNumberAct
import com.lanrolor.mobile.ui.newmanagenum.ManageMobileNumberAct
import com.lanrolor.mobile.ui.overseas.OverseasFragment
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.OnBackPressed
import com.lanrolor.mobile.utils.connectivity.WifiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements OnBackPressed so the host can let this fragment use a back press first, which it does
 * only to close the overseas panel.
 */
class HomeFragment : BaseFragment<FragmentNewHomeBinding>(), OnBackPressed {

    /**
     * Nullable because onDestroyView sets it to null; every call goes through ?., so a callback
     * that arrives after that does nothing.
     */
    private var viewModel: HomeViewModel? = null
    /**
     * Created in onViewCreated, so getPromoPackage, postCheckIP and clearMyPlanHome must not run
     * before it. It is cleared rather than disposed, so it can take new requests after a number
     * switch.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * True while the VAS list is open. The card click flips it, and it is reset to false on every
     * successful usage load and in clearMyPlanHome.
     */
    private var expandVas = false
    private var phoneNumberAdapter: PhoneNumberAdapter? = null
    private var promoAdapter: PromoAdapter? = null
    private var usageAdapter: UsageAdapter? = null
    private var mainCardAdapter: MainCardAdapter? = null
    private var vasAdapter: VASAdapter? = null
    /**
     * Open/closed state of the base-plan list, kept in step with expandedBasePlan's visibility in
     * the same way as expandVas.
     */
    private var showExpandBasePlan = false
    /**
     * True while the number-selection card is open; read by the btnShowMobileNumber toggle.
     */
    private var showCardNumberSelection = false
    val promoList = ArrayList<PackagePromo>()
    val usageList = ArrayList<Usage>()
    val numberList = ArrayList<Number>()
    /**
     * One instance per fragment. It sits in the fl_overseas container, which starts hidden.
     */
    private var overseasFragment: OverseasFragment = OverseasFragment.newInstance()
    /**
     * Backing list for the main card pager. After initCardPlan it always holds at least one entry.
     */
    private val listMainCard = ArrayList<PlansItem?>()
    /**
     * Mirrors the pager's current page. It is reset to 0 on each rebuild and is read for the card
     * height and the arrow visibility.
     */
    private var mainCardPosition = 0
    /**
     * Kept so the previous callback can be unregistered before a new one is registered on each
     * rebuild.
     */
    private lateinit var mainCardOnPageCallback: ViewPager2.OnPageChangeCallback
    /**
     * Phone number currently shown in the header; the number-list click compares it with the
     * stored profile to detect a switch.
     */
    private var phoneNumber: String? = "" // This is for init pre-selected phone number on user

    /**
     * Registered when the fragment is constructed, as the result API requires. Whatever the result
     * code, the number list is rebuilt from Preferences on return.
     */
    private val personalizationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            initPhoneNumberList()
        }



    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewHomeBinding {
        return FragmentNewHomeBinding::inflate
    }

    private fun setFlOverseasVisibility(visibility: Int) {
        binding.flOverseas.visibility = visibility
    }

    fun getTvUserPhoneNumberText(): String {
        return binding.tvUserPhoneNumber.text.toString()
    }

    /**
     * The view model and disposable are created first because the init steps below use them. The
     * usage fetch starts before observing; the LiveData still hands the observer its latest value
     * once it is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        disposable = CompositeDisposable()

        // The pull gesture is disabled, so the widget only acts as a loading indicator driven by
        // setOnRefreshing.
        binding.pullToRefresh.isEnabled = false
        binding.pullToRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))

        initMainImage()
        initMenuFragment()
        initViewClickedHandler()
        initFreeWifi()

        // The flag comes from newInstance(Boolean). A fragment built with newInstance() has no
        // arguments, so it fetches with false.
        if (arguments?.getBoolean("is_from_payment") == true) {
            viewModel?.fetchUsageStatistic(true)
        } else {
            viewModel?.fetchUsageStatistic(false)
        }

        getIpPublic()
        initUserPhoneNumber()
        // The overseas panel starts hidden; the overseas click shows it and a back press hides it.
        setFlOverseasVisibility(GONE)
        initPhoneNumberList()
        getPromoPackage()
        subscribeUsages()


    }

    /**
     * Clears numberList before copying the profile's numbers, so running this again does not
     * duplicate entries, and builds a new adapter each time. On an item click, if the stored
     * profile phone differs from the cached phoneNumber, the header is refreshed and
     * clearMyPlanHome resets the plan sections. In every case the selection card closes and usage
     * is fetched again.
     */
    private fun initPhoneNumberList() {
        numberList.clear()
        numberList.addAll(Preferences.profileResponse!!.numbers)

        phoneNumberAdapter = PhoneNumberAdapter(numberList){
            phoneNumberAdapter?.notifyDataSetChanged()
            if(Preferences.profileResponse!!.phone!=phoneNumber){
                initUserPhoneNumber()
                clearMyPlanHome()
            }
            hidePhoneNumberCard()
            viewModel?.fetchUsageStatistic(true)
        }
        binding.rvPhoneNumber.adapter = phoneNumberAdapter

        // Started without a result launcher, so returning from this screen does not rebuild the
        // number list; the personalisation screen below does.
        binding.btnAddNumber.setOnClickListener{
            startActivity(Intent(requireContext(), AddPhoneNumberAct::class.java))
        }

        binding.btnPersonalisation.setOnClickListener {
            val intent = Intent(requireContext(), ManageMobileNumberAct::class.java)
            personalizationResultLauncher.launch(intent)
        }

        binding.btnRefreshUsage.setOnClickListener{
            viewModel?.fetchUsageStatistic(true)
        }



    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed along with the view. An error
     * leaves a single "no active plan" card. A success collapses both lists and resets their icons
     * before the content is replaced.
     */
    fun subscribeUsages(){
        viewModel?.phoneDetail?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> setOnRefreshing(true)
                is Result.Error -> {
                    setOnRefreshing(false)
                    context?.let { ErrorHandler.handleErrorAPI(result.throwable, it) }
                    initCardPlan(emptyList())
                }
                is Result.Success -> {
                    setOnRefreshing(false)
                    expandVas = false
                    binding.expandedVas.visibility = GONE
                    binding.expandVas.setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_add_pink)
                    )

                    showExpandBasePlan = false
                    binding.expandedBasePlan.visibility = GONE
                    binding.expandBasePlan.setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_add_pink)
                    )
                    // Only the flag is reset here; the selection card's visibility is left as it
                    // is.
                    showCardNumberSelection = false

                    handleUsageResponse(result.data)
                }
            }
        }
    }

    private fun setOnRefreshing(status : Boolean){
        binding.pullToRefresh.isRefreshing = status
    }

    /**
     * Closes the number-selection card, shows linearLayout2 again, removes the backdrop and
     * restores the open icon.
     */
    private fun hidePhoneNumberCard(){
        binding.cardSelectNumber.visibility = GONE
        binding.linearLayout2.visibility = VISIBLE
        binding.vBackground.visibility = GONE
        binding.btnShowMobileNumber.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_add_pink_frame
            )
        )
        showCardNumberSelection = false
    }

    /**
     * Rebuilds the pager from the given plans. Null or empty input gives one placeholder card with
     * the no_active_plan text; three plans give three pages. The position starts again at 0.
     */
    private fun initCardPlan(plansItem: List<PlansItem?>?) {
        mainCardPosition = 0
        //Always show at least one card
        listMainCard.clear()
        if (plansItem==null || plansItem.isEmpty()) {
            listMainCard.add(PlansItem(null, null, null, null, getString(R.string.no_active_plan)))
        } else {
            for(plan in plansItem){
                listMainCard.add(plan)
            }
        }

        mainCardAdapter = MainCardAdapter(listMainCard)
        // On the first call no callback has been assigned yet; without this check the lateinit
        // access would throw.
        if (::mainCardOnPageCallback.isInitialized) {
            binding.mainCard.unregisterOnPageChangeCallback(mainCardOnPageCallback)
        }
        binding.mainCard.apply {
            adapter = mainCardAdapter
            reduceDragSensitivity(this)

            // Swipes and arrow taps both end here, keeping mainCardPosition, the card height and
            // the arrows in step.
            mainCardOnPageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mainCardPosition = position
                    changeVisibilityPrevNext()
                }
            }

            registerOnPageChangeCallback(mainCardOnPageCallback)
        }

        // The arrows are hidden at the first and last page, so a tap moves only to an existing
        // neighbour.
        binding.btnPrevious.setOnClickListener {
            binding.mainCard.currentItem = mainCardPosition - 1
            changeVisibilityPrevNext()
        }

        binding.btnNext.setOnClickListener {
            binding.mainCard.currentItem = mainCardPosition + 1
            changeVisibilityPrevNext()
        }

        changeVisibilityPrevNext()
    }

    /**
     * Counts the selected plan's usages whose isData is false. The height is 60dp, plus 65dp and
     * 34dp per such usage when the count is nonzero. At density 2 with two such usages: 120 + 130
     * + 136 = 386 px. The placeholder card has no usages and stays at 60dp.
     */
    private fun changeMainCardHeight(){
        val unlimitedData = listMainCard[mainCardPosition]?.fullUsages?.count {it?.isData == false }?:0
        val density = resources.displayMetrics.density
        var height = 60 * density

        //Extra height for each non-data usage of the selected plan
        if((unlimitedData   != 0) && (listMainCard[mainCardPosition]?.fullUsages?.size != 0)){
            height += 65 * density + (34 * density) * (unlimitedData)
        }

        // Replaces the layout params with LinearLayout.LayoutParams, keeping the current width, so
        // the pager's parent is expected to be a LinearLayout.
        binding.mainCard.layoutParams = LinearLayout.LayoutParams(
            binding.mainCard.layoutParams.width,
            height.toInt()
        )

    }

    /**
     * With three cards: position 0 shows only Next, position 2 only Previous, and position 1 both.
     * A single card hides both arrows.
     */
    private fun changeVisibilityPrevNext(){
        //Adjust main card height to the usages of the selected plan
        changeMainCardHeight()
        if(listMainCard.size>1){
            when(mainCardPosition){
                0 ->{
                    binding.btnPrevious.visibility = GONE
                    binding.btnNext.visibility = VISIBLE
                }

                listMainCard.size-1 ->{
                    binding.btnPrevious.visibility = VISIBLE
                    binding.btnNext.visibility = GONE
                }

                else ->{
                    binding.btnPrevious.visibility = VISIBLE
                    binding.btnNext.visibility = VISIBLE
                }
            }
        }else{
            binding.btnPrevious.visibility = GONE
            binding.btnNext.visibility = GONE
        }
    }

    /**
     * The reset text comes from the first base plan only, with backslashes removed. The usages of
     * all base plans are merged into one list. Every entry and its fullUsages must be non-null, or
     * !! throws NullPointerException.
     */
    private fun initBasePlan(basePlansItem: List<BasePlansItem?>) {
        val binding = this.binding

        if (basePlansItem.isNotEmpty()) {

            binding.basePlanExpired.text = getString(
                R.string.resets_on,
                basePlansItem[0]?.validUntilFormatted?.replace("\\", "")
            )

            val listBasePlan = ArrayList<FullUsagesItem?>()
            for(basePlan in basePlansItem){
                listBasePlan.addAll(basePlan?.fullUsages!!)
            }

            usageAdapter = UsageAdapter(listBasePlan)

            binding.rvUsageBasePlan.adapter = usageAdapter

            // Replaces any listener from an earlier load, so toggling works on the latest views.
            binding.cardBasePlan.setOnClickListener {
                if (showExpandBasePlan) {
                    binding.expandedBasePlan.visibility = GONE
                    binding.expandBasePlan.setImageDrawable(
                        AppCompatResources.getDrawable(
                            it.context,
                            R.drawable.ic_add_pink
                        )
                    )
                    showExpandBasePlan = false
                } else {
                    binding.expandedBasePlan.visibility = VISIBLE
                    binding.expandBasePlan.setImageDrawable(
                        AppCompatResources.getDrawable(
                            it.context,
                            R.drawable.ic_minus_vector
                        )
                    )
                    showExpandBasePlan = true
                }
            }

        }
    }

    /**
     * Turns every non-null usage of every add-on into one VAS row: description, remaining amount
     * with its label, and a valid-till line. The list height depends on the number of add-ons, not
     * rows: fewer than three get 70dp each (two at density 3 gives 420 px), and three or more get
     * a fixed 200dp.
     */
    private fun initVAS(addonsItem: List<AddonsItem?>?) {

        binding.cardVasPlan.setOnClickListener {
            if (expandVas) {
                binding.expandedVas.visibility = GONE
                binding.expandVas.setImageDrawable(
                    AppCompatResources.getDrawable(
                        it.context,
                        R.drawable.ic_add_pink
                    )
                )
                expandVas = false
            } else {
                binding.expandedVas.visibility = VISIBLE
                binding.expandVas.setImageDrawable(
                    AppCompatResources.getDrawable(
                        it.context,
                        R.drawable.ic_minus_vector
                    )
                )
                expandVas = true
            }
        }

        val newList = ArrayList<VAS>()

        addonsItem?.forEach { addonsItem ->
            addonsItem?.fullUsages?.forEach {
                // return@forEach skips only this usage and moves on to the next one.
                if (it == null) return@forEach

                // Backslashes are stripped from the raw date before it goes into the valid_till
                // string.
                val validUntilFormatted = it?.validUntil?.replace("\\", "")

                newList.add(
                    VAS(
                        it?.description ?: "",
                        "${it?.restData} ${it?.availableText}",
                        getString(R.string.valid_till, validUntilFormatted)
                    )
                )
            }
        }

        val density = resources.displayMetrics.density
        var height = if ((addonsItem?.size ?: 0) < 3) {
            binding.expandVas.isVerticalScrollBarEnabled = false
            ((addonsItem?.size ?: 0) * 70) * density
        } else {
            binding.expandVas.isVerticalScrollBarEnabled = true
            200 * density
        }

        val params = binding.expandedVas.layoutParams

        params.height = height.toInt()

        binding.expandedVas.layoutParams = params

        vasAdapter = VASAdapter(newList)

        binding.expandedVas.adapter = vasAdapter

        // The scrollbar is shown only when there is more than one row.
        binding.expandedVas.isVerticalScrollBarEnabled = newList.size > 1
    }

    /**
     * Opens the web view at Constant.freeWifi with an empty title. Whether the button is visible
     * is decided by postCheckIP.
     */
    private fun initFreeWifi(){
        binding.btnFreeWifi.setOnClickListener{
            startActivity(
                Intent(requireContext(), BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", "")
                    .putExtra("urlWebview", Constant.freeWifi)
            )
        }
    }

    /**
     * Passes the overseas fragment to addFragment with the fl_overseas container.
     */
    private fun initMenuFragment() {
        addFragment(R.id.fl_overseas, overseasFragment)
    }

    /**
     * Requires a stored profile. It caches the phone for switch detection and shows it with a "+"
     * prefix, so "123" is shown as "+123".
     */
    fun initUserPhoneNumber() {
        // init phone number
        val data = Preferences.profileResponse!!
        phoneNumber = data.phone
        binding.tvUserPhoneNumber.text = "+${data.phone}"
        binding.greeting.text = getString(R.string.greeting, data.fullname)
    }

    /**
     * Opening the number card hides linearLayout2 with INVISIBLE, so its space is kept, and shows
     * vBackground as a backdrop; tapping the backdrop closes the card.
     */
    private fun initViewClickedHandler() {

        binding.btnShowMobileNumber.setOnClickListener {
            if(showCardNumberSelection){
                hidePhoneNumberCard()
            }else{
                binding.btnShowMobileNumber.setImageDrawable(
                    AppCompatResources.getDrawable(
                        it.context,
                        R.drawable.ic_minus_frame
                    )
                )
                binding.cardSelectNumber.visibility = VISIBLE
                binding.linearLayout2.visibility = INVISIBLE
                binding.vBackground.visibility = VISIBLE
                showCardNumberSelection = true
            }
        }

        binding.vBackground.setOnClickListener{
            hidePhoneNumberCard()
        }



        // This only opens the panel; closing it is left to onBackPressed.
        binding.overseas.setOnClickListener {
            binding.flOverseas.visibility = VISIBLE
        }


    }

    /**
     * Detaches every adapter and clears pending Rx requests before super, so no adapter outlives
     * the view and no late response touches the released binding.
     */
    override fun onDestroyView() {
        binding.apply {
            rvPhoneNumber.adapter = null
            rvPromo.adapter = null
            rvUsageBasePlan.adapter = null
            mainCard.adapter = null
            expandedVas.adapter = null
        }
        phoneNumberAdapter = null
        promoAdapter = null
        usageAdapter = null
        mainCardAdapter = null
        vasAdapter = null
        disposable.clear()

        viewModel = null
        super.onDestroyView()
    }

    /**
     * Collapses both plan lists, drops the pending promo and IP-check requests, then starts them
     * again and refetches usage for the newly selected number.
     */
    fun clearMyPlanHome() {

        binding.expandedVas.visibility = View.GONE
        binding.expandVas.setImageDrawable(
            AppCompatResources.getDrawable(
                binding.expandVas.context,
                R.drawable.ic_add_pink
            )
        )
        expandVas = false

        binding.expandedBasePlan.visibility = View.GONE
        binding.expandBasePlan.setImageDrawable(
            AppCompatResources.getDrawable(
                binding.expandBasePlan.context,
                R.drawable.ic_add_pink
            )
        )
        showExpandBasePlan = false

        disposable.clear()
        getIpPublic()
        getPromoPackage()
        viewModel?.fetchUsageStatistic(true)
    }

    /**
     * data must be non-null. When packages is null, the elvis branch still shows the placeholder
     * card. Sections with no add-ons or no base plans are hidden rather than emptied.
     */
    private fun handleUsageResponse(data: UsageResponse?) {
        usageList.clear()
        data!!.packages?.let {
            val listPlan = it.plans
            val listAddOn = it.addons
            val listBasePlan = it.basePlans

            initCardPlan(listPlan)

            if (listAddOn == null || listAddOn.isEmpty()) {
                    binding.cardVasPlan.visibility = GONE
            } else {
                binding.cardVasPlan.visibility = VISIBLE
                initVAS(listAddOn)
            }

            if (listBasePlan.isNullOrEmpty()) {
                binding.cardBasePlan.visibility = GONE
            } else {
                binding.cardBasePlan.visibility = VISIBLE
                initBasePlan(listBasePlan)
            }

            // Saves the response id as the profile's phone_id, which getPromoPackage sends on its
            // next request; a null id makes !! throw.
            val profileResponse = Preferences.profileResponse
            profileResponse?.phone_id = data.id!!
            Preferences.saveProfileResponse(profileResponse)
        }?: initCardPlan(ArrayList())
    }

    /**
     * The request runs on the io scheduler and the result is delivered on the main thread. An
     * error reaches ErrorHandler only while the fragment still has a context; otherwise the lambda
     * simply returns.
     */
    private fun getPromoPackage() {
        disposable.add(
            NetworkModule.create()
                .getPromoPackage(Preferences.profileResponse!!.phone_id)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    handlePromoPackage(r.data)
                }, {
                    ErrorHandler.handleErrorAPI(it, context ?: return@subscribe)
                })
        )
    }

    /**
     * Null data leaves the current promo adapter in place.
     */
    private fun handlePromoPackage(data: List<PackagePromo>?) {
        data?.let {
            promoAdapter = PromoAdapter(data)
            binding.rvPromo.adapter = promoAdapter
        }
    }

    /**
     * Gathers local network details from WifiUtils on the calling thread, with an empty ssid and
     * the given public IP. The wifi button is hidden while the request runs and shown only if the
     * response says connected.
     */
    private fun postCheckIP(ip: String) {
        val body = CheckIpBody().apply {
            client_ip = WifiUtils.getIPAddress()
            gateaway = WifiUtils.pingGateWayInWifi(requireContext())
            ap_ip = WifiUtils.getWifiApIpAddress()
            mac_address = WifiUtils.getMacAddr()
            netmask = WifiUtils.getSubnetMask(requireContext())
            server_ip = WifiUtils.getServerIP(requireContext())
            ssid = ""
            public_ip = ip
        }
        binding.btnFreeWifi.visibility = View.GONE
        disposable.add(
            NetworkModule.create()
                .postCheckIP(body)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    binding.btnFreeWifi.visibility = if (response.data!!.connected) View.VISIBLE else View.GONE
                }, {
                })
        )
    }

    private fun initMainImage() {
        val termsAndCond = Preferences.mainImage
        with(binding) {
            termsAndCond!!.eremit.isNullOrEmpty()
            termsAndCond.overseas_bill.isNullOrEmpty()
        }
    }

    /**
     * Uses the ip_address from Preferences.mobileVersion, falling back to "" when mobileVersion is
     * null or the address is null or empty, then starts the IP check.
     */
    fun getIpPublic() {
        val ipAddress = if (Preferences.mobileVersion == null) {
            ""
        } else {
            if (Preferences.mobileVersion?.ip_address?.isNotEmpty() == true) {
                Preferences.mobileVersion?.ip_address.orEmpty()
            } else {
                ""
            }
        }
        postCheckIP(ipAddress)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Stores the flag under "is_from_payment", which onViewCreated reads to choose the first
         * fetch.
         */
        fun newInstance(isFromPayment: Boolean): HomeFragment {
            val bundle = Bundle().apply {
                putBoolean("is_from_payment", isFromPayment)
            }
            return HomeFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Returns true, consuming the press, only when the overseas panel is visible, and hides it.
     * Otherwise it returns false so the host handles the press.
     */
    override fun onBackPressed(): Boolean {
        when{
            ((binding.flOverseas.visibility == VISIBLE)) ->{
                setFlOverseasVisibility(GONE)
                return true
            }
            else -> return false
        }
    }


/**
 * Uses reflection to reach ViewPager2's private mRecyclerView and RecyclerView's private
 * mTouchSlop, and divides the slop by 1000 with integer division: any slop below 1000, such as 24,
 * becomes 0, so even a small drag starts a page swipe. getDeclaredField throws
 * NoSuchFieldException if either field name does not exist in the library version used.
 */
private fun reduceDragSensitivity(viewPager: ViewPager2) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(viewPager) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop/1000)
}

}
