/*
 * Builds the home screen for the signed-in line: the phone number, a row of usage items with one
 * selected summary and progress indicator, a horizontal promo list, banner images and a free wifi
 * button. onViewCreated starts three Rx requests (phone detail, promo packages, IP check). Their
 * results are delivered on the main thread and fill the views. All three share one
 * CompositeDisposable that onDestroyView clears. The usage row reads and changes usageList, where
 * the selected flag picks which item drives the summary, and an overseas child fragment sits in a
 * container that a card click shows and the back key hides.
 */
package com.lanrolor.mobile.ui.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.FragmentHomeBinding
import com.lanrolor.mobile.model.post.ip.CheckIpBody
import com.lanrolor.mobile.model.response.ip.CheckIP
import com.lanrolor.mobile.model.response.phone.PhoneDetail
import com.lanrolor.mobile.model.response.phone.Usage
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.PromoAdapter
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.overseas.OverseasFragment
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.OnBackPressed
import com.lanrolor.mobile.utils.connectivity.WifiUtils
import com.lanrolor.mobile.utils.date.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class HomeFragment : BaseFragment<FragmentHomeBinding>(), OnBackPressed {

    /**
     * Holds the subscriptions of the current view only; a new one is created in each
     * onViewCreated, so it must not be used before that call.
     */
    private lateinit var disposable: CompositeDisposable

    val promoList = ArrayList<PackagePromo>()
    /**
     * Usages of the first package that has any, refilled by handleUsageResponse; row clicks change
     * the selected flags in place.
     */
    val usageList = ArrayList<Usage>()

    private lateinit var promoAdapter: PromoAdapter
    /**
     * Created once per HomeFragment, so every onViewCreated passes this same instance to
     * addFragment.
     */
    private val overseasFragment = OverseasFragment.newInstance()

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * These accessors read binding, so they are valid only between onViewCreated and
     * onDestroyView.
     */
    fun getTvUserPhoneNumberText() = binding.tvUserPhoneNumber.text.toString()

    fun getIvEremnit() = binding.ivEremit

    fun getIvOverseas() = binding.ivOverseas

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
        return FragmentHomeBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()

        initMainImage()
        initMenuFragment()
        initViewClickedHandler()
        initFreeWifi()
        getUsageStatistic()
        getPromoPackage()
        getIpPublic()
        initUserPhoneNumber()

        // Runs after initMenuFragment, so the overseas fragment is added but stays hidden until
        // cvOverseas is clicked.
        setFlOverseasVisibility(View.GONE)
    }

    private fun setFlOverseasVisibility(visibility: Int) {
        binding.flOverseas.visibility = visibility
    }

    private fun requestLocationPermission() {
        val permissionRequest =
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        // The activity is passed as requester, so the result reaches the activity's
        // onRequestPermissionsResult rather than this fragment's.
        ActivityCompat.requestPermissions(requireActivity(), permissionRequest, 5)
    }

    private fun initFreeWifi() {
        binding.btnFreeWifi.setOnClickListener {
            startActivity(
                Intent(requireContext(), BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", "")
                    .putExtra("urlWebview", Constant.freeWifi)
            )
        }
    }

    private fun initMenuFragment() {
        addFragment(R.id.fl_overseas, overseasFragment)
    }

    fun initUserPhoneNumber() {
        // A saved profile is required; with none, the !! throws. A stored phone of 12345 is shown
        // as +12345.
        val profile = Preferences.getProfileResponse()
        binding.tvUserPhoneNumber.text = "+${profile!!.phone}"
    }

    /**
     * The hosting activity must be a DashboardAct, because these handlers cast activity to it.
     */
    private fun initViewClickedHandler() {
        binding.btnShowMobileNumber.setOnClickListener {
            (activity as DashboardAct).showLayoutNumber()
        }

        (activity as DashboardAct).vBackgroundSetOnClickListener {
            (activity as DashboardAct).dismissLayoutNumber()
        }

        binding.cvOverseas.setOnClickListener {
            // Shown here and hidden again only by onBackPressed.
            binding.flOverseas.visibility = View.VISIBLE
        }

        // The click is consumed without any action
        binding.cvEremit.setOnClickListener { }
    }

    fun initAdapter(data: List<PackagePromo>?) {
        // Expects a non-null ArrayList; the cast throws for null or for any other list type.
        promoAdapter = PromoAdapter(data as ArrayList<PackagePromo>)

        binding.rvPromo.setHasFixedSize(true)
        binding.rvPromo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvPromo.adapter = promoAdapter
    }

    override fun onDestroyView() {
        // Drops pending requests so a late response cannot touch views of a destroyed layout.
        disposable.clear()
        // Detaching the adapter lets the RecyclerView release it with the old view.
        binding.rvPromo.adapter = null

        super.onDestroyView()
    }

    /**
     * Both values go through Color.parseColor, which throws IllegalArgumentException on a
     * malformed string, including the server colors passed in from initUsageUser.
     */
    private fun changeColorIndicator(colorProgress: String, colorGradient: String) {
        binding.lanrolorIndicator.setProgressColor(Color.parseColor(colorProgress))
        binding.lanrolorIndicator.setGradient(1, Color.parseColor(colorGradient))
    }

    private fun initUsageUser() {
        // Rebuilds the whole row on every call, including each row click, so old children never
        // pile up.
        binding.linUsages.removeAllViews()
        usageList.forEachIndexed { index, usage ->
            val child =
                LayoutInflater
                    .from(requireContext())
                    .inflate(R.layout.item_icon_home, null, false)
            val ivUserMenu = child.findViewById<ImageView>(R.id.iv_user_usage)
            val linUse = child.findViewById<LinearLayout>(R.id.lin_use)

            // Only the selected usage sets the indicator, so it matches the summary.
            // For example, assign 10 and used 2.5 gives 7.5 of 10.
            if (usage.selected) binding.lanrolorIndicator.setProgress(
                usage.assign - usage.used,
                usage.assign
            )

            // Weight 1 with MATCH_PARENT gives every item an equal share of the row: three usages
            // take a third each.
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
                )
            linUse.layoutParams = linearLayoutParams

            // Exact, case-sensitive match; a unit outside these three gets no default icon here
            // and no quota text below.
            when (usage.unit) {
                "Minutes" -> {
                    ivUserMenu.setImageResource(R.drawable.ic_phone_dark)
                }
                "GB" -> {
                    ivUserMenu.setImageResource(R.drawable.ic_globe_dark)
                }
                "Sessions" -> {
                    ivUserMenu.setImageResource(R.drawable.ic_sms_dark)
                }
            }

            if (!usage.icon_inactive.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(usage.icon_inactive)
                    .into(ivUserMenu)
            }

            if (usage.selected) {
                // This usage's own date, set only for the selected item; handleUsageResponse later
                // overwrites it on the first load.
                val date = DateUtils.toSimpleStringWithSlash(usage.valid_until)
                binding.tvPackageExpired.text = getString(R.string.valid_until) + " " + date
                var unit = usage.unit
                // Compares in lower case, unlike the exact match below, so "minutes" is shortened
                // to Min but then matches no branch.
                unit = when {
                    unit.lowercase(Locale.getDefault()) == "minutes" -> {
                        "Min"
                    }
                    unit.lowercase(Locale.getDefault()) == "sessions" -> {
                        "SMS"
                    }
                    else -> {
                        unit
                    }
                }
                binding.tvPackageName.text = usage.description

                when (usage.unit) {
                    "Minutes" -> {
                        // Truncated, not rounded: assign 100 and used 30.6 give 69.4, shown as "69
                        // Min".
                        binding.tvSelectedQuota.text = "${(usage.assign - usage.used).toInt()} $unit"
                        binding.tvSelectedMenu.text = usage.available_text_home
                        ivUserMenu.setImageResource(R.drawable.ic_phone_filled)
                        binding.ivSelectedMenu.setImageResource(R.drawable.ic_phone_white)
                        changeColorIndicator("#FFD430", "#FFEF74")
                    }
                    "GB" -> {
                        // Kept as a decimal, so assign 5 and used 1.25 show "3.75 GB".
                        binding.tvSelectedQuota.text = "${(usage.assign - usage.used)} $unit"
                        binding.tvSelectedMenu.text = usage.available_text_home
                        ivUserMenu.setImageResource(R.drawable.ic_globe_filled)
                        binding.ivSelectedMenu.setImageResource(R.drawable.ic_globe_white)
                        changeColorIndicator("#F759B6", "#E62175")
                    }
                    "Sessions" -> {
                        binding.tvSelectedQuota.text = "${(usage.assign - usage.used).toInt()} $unit"
                        binding.tvSelectedMenu.text = usage.available_text_home
                        ivUserMenu.setImageResource(R.drawable.ic_sms_filled)
                        binding.ivSelectedMenu.setImageResource(R.drawable.ic_sms_white)
                        changeColorIndicator("#32C5FF", "#7AD9FF")
                    }
                }

                // Server colors replace the per-unit defaults only when both are present.
                if (!usage.first_color.isNullOrEmpty() && !usage.second_color.isNullOrEmpty()) {
                    changeColorIndicator(usage.first_color, usage.second_color)
                }

                if (!usage.unit_icon.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load(usage.unit_icon)
                        .into(ivUserMenu)
                }

                if (!usage.icon_home.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load(usage.icon_home)
                        .into(binding.ivSelectedMenu)
                }

                if (!usage.available_text_home.isNullOrEmpty()) {
                    binding.tvSelectedMenu.text = usage.available_text_home
                }

                // rest_data wins over available_text_home and is followed by the raw unit, not the
                // shortened one.
                if (!usage.rest_data.isNullOrEmpty()) {
                    binding.tvSelectedMenu.text = "${usage.rest_data} ${usage.unit}"
                }
            }

            // Clearing every flag first keeps exactly one item selected.
            child.setOnClickListener {
                for (element in usageList) {
                    element.selected = false
                }
                usageList[index].selected = true
                // Calls itself to redraw the row and summary for the new selection.
                initUsageUser()
            }

            binding.linUsages.addView(child)
        }
    }

    /**
     * Resets the summary to placeholders; the indicator progress itself is not changed here.
     */
    fun clearMyPlanHome() {
        binding.tvSelectedMenu.text = "-"
        binding.tvSelectedQuota.text = "-"
        binding.tvPackageName.text = "-"
        binding.tvPackageExpired.text = "${getString(R.string.valid_until)}: -"
        changeColorIndicator("#E62175", "#F759B6")
    }

    private fun handleUsageResponse(data: PhoneDetail?) {
        // Cleared before refilling, so a second response replaces rather than appends.
        usageList.clear()
        var date = ""
        // The response must not be null; the !! throws otherwise.
        if (data!!.packages.isNotEmpty()) {
            for ((index, usages) in data.packages.withIndex()) {
                // Only the first package with usages is used: if packages 0 and 1 both have
                // usages, package 1 is ignored because of the break.
                if (data.packages[index].usages.isNotEmpty()) {
                    usageList.addAll(data.packages[index].usages)
                    if (date.isEmpty()) {
                        date = DateUtils.toSimpleString(data.packages[index].valid_until)
                    }
                    // The first usage becomes the selected one; any selected values that arrived
                    // in the response stay set as well.
                    usageList[0].selected = true
                    break
                }
            }
        }

        initUsageUser()
        // Runs after initUsageUser, so on first load the package date replaces the selected
        // usage's date; with no usable package, the text ends after the label.
        binding.tvPackageExpired.text = getString(R.string.valid_until) + " " + date
        val profile = Preferences.getProfileResponse()
        // The returned detail id becomes phone_id in the saved profile, which getPromoPackage
        // reads.
        profile?.phone_id = data.id
        Preferences.saveProfileResponse(profile)
    }

    private fun getPromoPackage() {
        val service = NetworkModule.create()
        val profile = Preferences.getProfileResponse()
        // phone_id is read at call time; the update made by handleUsageResponse arrives only after
        // this request has been sent.
        disposable.add(service.getPromoPackage(profile!!.phone_id)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                initAdapter(data.data)
            }, { handleError ->
                context?.let { ErrorHandler.handleErrorAPI(handleError, it) }
            })
        )
    }

    private fun getUsageStatistic() {
        val service = NetworkModule.create()
        val profile = Preferences.getProfileResponse()
        disposable.add(service.getPhoneDetail(profile!!.phone)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val responseDetail = data.data as PhoneDetail?
                handleUsageResponse(responseDetail)
            }, { handleError ->
                context?.let { ErrorHandler.handleErrorAPI(handleError, it) }
            })
        )
    }

    private fun postCheckIP(ipPublic: String) {
        val service = NetworkModule.create()
        val checkIpBody = CheckIpBody()
        // Network details of the current connection are gathered on the calling thread before the
        // request is built.
        checkIpBody.client_ip = WifiUtils.getIPAddress()
        checkIpBody.gateaway = WifiUtils.pingGateWayInWifi(requireContext())
        checkIpBody.ap_ip = WifiUtils.getWifiApIpAddress()
        checkIpBody.mac_address = WifiUtils.getMacAddr()
        checkIpBody.netmask = WifiUtils.getSubnetMask(requireContext())
        checkIpBody.server_ip = WifiUtils.getServerIP(requireContext())
        checkIpBody.ssid = ""
        checkIpBody.public_ip = ipPublic
        // Hidden up front, so the button shows only after a response reports connected.
        binding.btnFreeWifi.visibility = View.GONE
        disposable.add(service.postCheckIP(checkIpBody)
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val respData = data.data as CheckIP
                binding.btnFreeWifi.visibility = if (respData.connected) View.VISIBLE else View.GONE
            }, {
                // Errors are ignored; the free wifi button stays hidden
            })
        )
    }

    private fun initMainImage() {
        // A saved main image record is required; the !! throws without one.
        val mainImage = Preferences.getMainImage()!!

        // Falls back to the bundled drawable when no URL is stored.
        if (!mainImage.eremit.isNullOrEmpty()) {
            Glide.with(requireContext()).load(mainImage.eremit).into(binding.ivEremit)
        } else {
            binding.ivEremit.setImageResource(R.drawable.e_remit_logo_static)
        }

        if (!mainImage.overseas_bill.isNullOrEmpty()) {
            Glide.with(requireContext()).load(mainImage.overseas_bill).into(binding.ivOverseas)
        } else {
            binding.ivOverseas.setImageResource(R.drawable.overseas_logo_static)
        }
    }

    fun getIpPublic() {
        // Uses the ip_address from the saved mobile version when it is non-empty; otherwise an
        // empty value is sent.
        val ipPublic =
            if (Preferences.getMobileVersion() != null &&
                Preferences.getMobileVersion()?.ip_address != null &&
                !Preferences.getMobileVersion()?.ip_address.isNullOrEmpty()
            ) {
                Preferences.getMobileVersion()?.ip_address ?: ""
            } else ""
        postCheckIP(ipPublic)
    }

    override fun onBackPressed(): Boolean {
        // Returns true to consume the back press only when it closes the overseas panel; false
        // lets the caller handle it.
        return if (binding.flOverseas.visibility == View.VISIBLE) {
            setFlOverseasVisibility(View.GONE)
            true
        } else {
            false
        }
    }
}
