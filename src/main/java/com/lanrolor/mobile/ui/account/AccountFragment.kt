/*
 * Shows the signed-in user's account screen: a header with photo, name and phone, and a menu of
 * rows that each open another screen, a dialog or a permission request. onViewCreated wires the
 * row handlers, fills the header from the profile cached in Preferences, then fetches a fresh
 * profile. handleResponse merges a few cached fields into that response, saves it and re-runs
 * initView, so the header always follows the latest saved profile. A picked photo arrives through
 * setProfileImageWithUri, which uploads it and reloads the profile the same way. Pressed rows turn
 * accent-coloured on click and go back to gray in onResume or in the dialog listeners.
 */
package com.lanrolor.mobile.ui.account

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentAccountBinding
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.about.AboutAct
import com.lanrolor.mobile.ui.card.AddNewCardAct
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.help.HelpCenterAct
import com.lanrolor.mobile.ui.history.PurchaseHistoryAct
import com.lanrolor.mobile.ui.invoice.InvoiceAct
import com.lanrolor.mobile.ui.number.AddMobileNumberAct
import com.lanrolor.mobile.ui.number.MobileNumberAct
import com.lanrolor.mobile.ui.payment.PaymentMethodAct
import com.lanrolor.mobile.ui.pdpa.PDPAConsentAct
import com.lanrolor.mobile.ui.renewal.RenewalSettingAct
import com.lanrolor.mobile.ui.setting.SettingAct
import com.lanrolor.mobile.ui.user.PersonalInfoAct
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.FileUtils
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.lorrevex.taptalklive.Listener.TTLCommonListener
import io.lorrevex.taptalklive.LorreVexLive

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Must be hosted by DashboardAct: onViewCreated casts the context to it, so attaching this
 * fragment to any other activity throws a ClassCastException.
 */
class AccountFragment : BaseFragment<FragmentAccountBinding>() {
    companion object {
        fun newInstance() = AccountFragment()
        /**
         * Both codes are used only as permission request codes. The requests go through
         * requireActivity(), so the results reach the hosting activity's permission callback, not
         * this fragment.
         */
        const val PICK_FROM_CAMERA = 111
        const val PICK_FROM_GALLERY = 222
    }

    /**
     * Set in onViewCreated. Used by logout to remove the FCM token, and by the photo upload to get
     * back onto the UI thread.
     */
    private lateinit var act: DashboardAct
    /**
     * A new container is made on each onViewCreated and cleared in onDestroyView. Both network
     * calls add their subscriptions here.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * The profile last read by initView. The live chat row reads its name and phone from here, so
     * it reflects the most recent initView run.
     */
    private var profile: Profile? = null
    /**
     * Keeps the Uri last passed to setProfileImageWithUri.
     */
    private var file: Uri? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding = FragmentAccountBinding::inflate

    /**
     * Precondition: Preferences must already hold a profile, because initView dereferences it with
     * !! before any network data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        act = requireContext() as DashboardAct
        disposable = CompositeDisposable()

        initViewClickedHandler()
        initView()
        // Runs asynchronously: the header first shows cached data and is redrawn by handleResponse
        // when the response comes back.
        getUserProfile()
    }

    /**
     * Runs on first view and again after every profile refresh, so each view it sets, including
     * the photo click listener and the PDPA row, is overwritten on each run.
     */
    private fun initView() {
        profile = Preferences.getProfileResponse()

        context?.let { ctx ->
            if (profile!!.image.isNotEmpty())
                // Loads only when the image field is non-empty. With an empty field, the ImageView
                // keeps what it already shows, such as a photo just set from a Uri.
                Glide.with(ctx)
                    .load(profile!!.image)
                    .placeholder(R.drawable.ic_no_profile_pict)
                    .into(binding.ivUserPhoto)
        }

        binding.tvUserName.text = profile!!.fullname
        // The stored phone is shown with a plus prefixed, so a phone value of 6512345678 displays
        // as +6512345678.
        binding.tvUserPhoneNumber.text = "+${profile!!.phone}"

        // A null customer_type gets the chooser listener, as any type but corporate_full does.
        if (profile!!.customer_type == "corporate_full") {
            // The empty listener still replaces any chooser listener set on an earlier run, so
            // once a refreshed profile is corporate_full, tapping the photo does nothing.
            binding.ivUserPhoto.setOnClickListener {

            }
        } else {
            binding.ivUserPhoto.setOnClickListener {
                // Re-reads the saved profile at tap time instead of using the captured one, so a
                // refresh that happened after this listener was set decides whether the chooser
                // opens.
                Preferences.getProfileResponse()!!.let {
                    if (it.customer_type != null) {
                        if (it.customer_type != "corporate_full") {
                            showChooseImageDialog()
                        }
                    } else {
                        showChooseImageDialog()
                    }
                }
            }
        }

        // Both PDPA views are made visible first because initView reruns. This lets a row hidden
        // by an earlier profile reappear once a later profile carries pdpa_detail.
        binding.vPdpa.visibility= View.VISIBLE
        binding.linPdpa.visibility= View.VISIBLE

        // pdpa_detail is always copied from the cached profile in handleResponse, so this check
        // follows the cached value, not the server's.
        if(profile!!.pdpa_detail == null) {
            binding.vPdpa.visibility = View.GONE
            binding.linPdpa.visibility = View.GONE
        }
    }

    /**
     * Both choices request the same four permissions. Only the request code differs, 111 for
     * camera and 222 for gallery, so that code is the sole record of which option was picked.
     */
    private fun showChooseImageDialog() {
        context?.let { ctx ->
            val options = arrayOf<CharSequence>(getString(R.string.image_from_camera), getString(R.string.image_from_gallery))
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(getString(R.string.image_change_photo))
            builder.setItems(options) { dialog, item ->
                if (item == 0) {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PICK_FROM_CAMERA)
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PICK_FROM_GALLERY)
                }
                // The dialog is dismissed right after the permission request is made. The system
                // permission prompt appears on top of the activity, not the dialog.
                dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * Every row first tints its direct ImageView children with a colour filter and its direct
     * TextView children with a text colour, as press feedback, and then acts. Nested views are not
     * reached by children. The same fifteen rows are reset in onResume, so a new row needs an
     * entry in both places.
     */
    private fun initViewClickedHandler() {
        binding.linDummy.setOnClickListener {
            for (v in binding.linDummy.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            // Opens BaseWebviewAct with a fixed title and address passed through the
            // urlWebviewTitle and urlWebview extras.
            val intent = Intent(context, BaseWebviewAct::class.java)
                    .putExtra("urlWebviewTitle", "Test")
                    .putExtra("urlWebview", "http://10.255.255.254/login.html?username=freewifi&password=freewifi")
            startActivity(intent)
        }
        binding.linPersonalInfo.setOnClickListener {
            for (v in binding.linPersonalInfo.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, PersonalInfoAct::class.java))
        }
        binding.linMobileNumber.setOnClickListener {
            for (v in binding.linMobileNumber.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, MobileNumberAct::class.java))
        }
        binding.linPurchaseHistory.setOnClickListener {
            for (v in binding.linPurchaseHistory.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, PurchaseHistoryAct::class.java))
        }
        binding.linSetting.setOnClickListener {
            for (v in binding.linSetting.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, SettingAct::class.java))
        }
        binding.linPaymentMethod.setOnClickListener {
            for (v in binding.linPaymentMethod.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, PaymentMethodAct::class.java))
        }
        // Unlike the other rows, language selection is delegated to the dashboard activity instead
        // of starting an activity from here.
        binding.linLanguage.setOnClickListener {
            for (v in binding.linLanguage.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            (context as DashboardAct).navigateToLanguageScreen()
        }
        binding.linRenewalPlan.setOnClickListener {
            for (v in binding.linRenewalPlan.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            // Reads the saved profile at tap time. With total_cards equal to 0, the user is asked
            // to add a card instead of being sent to the renewal settings.
            val profile = Preferences.getProfileResponse()!!
            if (profile.total_cards == 0) {
                // One listener serves both buttons and resets the row's tint after either one.
                // Cancelling the dialog with back or an outside tap does not call button
                // listeners, so the row then stays accent-coloured until onResume.
                val listener = { dialog: DialogInterface, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Only starts AddNewCardAct. The renewal settings are not opened
                            // afterwards, so the user must tap the row again once a card exists.
                            startActivity(Intent(context, AddNewCardAct::class.java))
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }

                    for (v in binding.linRenewalPlan.children) {
                        when (v) {
                            is ImageView -> v.setColorFilter(null)
                            is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
                        }
                    }
                }

                context?.let { ctx ->
                    AlertDialog.Builder(ctx)
                            .setMessage(getString(R.string.renewal_plan_popup))
                            .setPositiveButton(getString(R.string.renewal_add_card_now), listener)
                            .setNegativeButton(getString(R.string.renewal_add_card_later), listener)
                            .show()
                }
            } else {
                startActivity(Intent(context, RenewalSettingAct::class.java))
            }
        }
        binding.linFindBooth.setOnClickListener {
            for (v in binding.linFindBooth.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            // This row only asks for the two location permissions with request code 2. Whatever
            // follows depends on the activity's handling of that result.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION), 2)
        }
        binding.linHelpCenter.setOnClickListener {
            for (v in binding.linHelpCenter.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, HelpCenterAct::class.java))
        }
        binding.linLiveChat.setOnClickListener {
            for (v in binding.linLiveChat.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            // The loading indicator stays up until authenticateUser reports back; both the success
            // and the error callback dismiss it.
            showLoading()
            // The chat identity is the profile's full name, plus the phone with a fixed domain
            // suffix as the user id. Both come from the profile field, so they reflect the last
            // initView run.
            LorreVexLive.authenticateUser(profile!!.fullname, profile!!.phone+"@subscriber.example", object : TTLCommonListener() {
                override fun onSuccess(successMessage: String?) {
                    // The chat view is opened only after authentication succeeds. On failure the
                    // error message is shown as a toast instead.
                    LorreVexLive.openLorreVexLiveView(context)
                    dismissLoading()
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    dismissLoading()
                }
            })
        }
        binding.linAbout.setOnClickListener {
            for (v in binding.linAbout.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, AboutAct::class.java))
        }
        binding.linPdpa.setOnClickListener {
            for (v in binding.linPdpa.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, PDPAConsentAct::class.java))
        }
        binding.linLogout.setOnClickListener {
            for (v in binding.linLogout.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            showLogoutDialog()
        }

        binding.linMonthlyInvoice.setOnClickListener {
            for (v in binding.linMonthlyInvoice.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(ContextCompat.getColor(it.context, R.color.colorAccent))
                    is TextView -> v.setTextColor(ContextCompat.getColor(it.context, R.color.colorAccent))
                }
            }

            startActivity(Intent(context, InvoiceAct::class.java))
        }
    }

    /**
     * On yes, the FCM token removal is posted through the activity first, while the login data it
     * may need is still saved. The login screen then starts with CLEAR_TASK and NEW_TASK, so it
     * becomes the only activity in the task, and the current activity finishes.
     */
    private fun showLogoutDialog() {
        val listener = { dialog: DialogInterface, id: Int ->
            when (id) {
                DialogInterface.BUTTON_POSITIVE -> {
                    act.postRemoveFCMToken()
                    startActivity(Intent(context, AddMobileNumberAct::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    requireActivity().finish()

                    // Clears each stored account, cart, notification, language and usage entry, so
                    // the next login starts without leftovers from this user.
                    Preferences.removeSettingNotifications()
                    Preferences.removeLoginResponse()
                    Preferences.removeDefaultCountry()
                    Preferences.removeProfileResponse()
                    Preferences.removeProductCart()
                    Preferences.removeRegisteredNof()

                    Preferences.removeNetsclick()
                    Preferences.removeAds()
                    Preferences.removeChangeLanguage()
                    Preferences.removeUsage()

                    // Also drops the chat library's stored session, so the next account does not
                    // reuse this user's chat identity.
                    LorreVexLive.clearAllTapLiveData()
                }
                // Runs for either button after its own branch, putting the logout row back to its
                // untinted, dark-gray state.
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
            for (v in binding.linLogout.children) {
                when (v) {
                    is ImageView -> v.setColorFilter(null)
                    is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
                }
            }
        }
        context?.let { ctx ->
            AlertDialog.Builder(ctx)
                    .setMessage(getString(R.string.alert_logout))
                    .setPositiveButton(getString(R.string.button_yes), listener)
                    .setNegativeButton(getString(R.string.button_no), listener)
                    .show()
        }
    }

    /**
     * Public entry for a chosen image. The photo is shown right away from the Uri, before the
     * upload, so the user sees it without waiting for the server.
     */
    fun setProfileImageWithUri(resultUri: Uri?) {
        file = resultUri
        binding.ivUserPhoto.visibility = View.VISIBLE
        binding.ivUserPhoto.setImageURI(resultUri)

        postUpdateProfilePhoto(file)
    }

    /**
     * Converting the Uri to a File runs on a plain background thread, not on the main thread. The
     * progress dialog opened here is closed either when the upload ends or by the fallback when
     * the conversion yields nothing.
     */
    private fun postUpdateProfilePhoto(uri: Uri?) {
        context?.let { ctx ->
            ctx.showProgressDialog()

            Thread {
                // If getFileFromURI returns null, no request is sent, and the elvis branch closes
                // the progress dialog on the UI thread.
                FileUtils.getFileFromURI(ctx, uri)?.let { file ->
                    val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val fileToUpload = MultipartBody.Part.createFormData("image", file.name, requestFile)

                    // doOnTerminate sits before observeOn, so the dialog is closed on the thread
                    // where the upload finishes. It runs on both success and error.
                    disposable.add(
                            NetworkModule.create()
                                    .postUpdateProfilePhoto(fileToUpload)
                                    .subscribeOn(Schedulers.io())
                                    .doOnTerminate { ctx.dismissProgressDialog() }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        // Refetching the profile saves the new image URL and
                                        // redraws the header through initView and Glide, replacing
                                        // the local Uri preview.
                                        getUserProfile()
                                        Toast.makeText(ctx, getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
                                    }, {
                                        ErrorHandler.handleErrorAPI(it, ctx)
                                    })
                    )
                } ?: act.runOnUiThread { ctx.dismissProgressDialog() }
            }.start()
        }
    }

    /**
     * Fetches the profile on the io scheduler and delivers it on the main thread. Errors are
     * reported only while a context is still attached, since ErrorHandler needs one.
     */
    private fun getUserProfile() {
        disposable.add(
                NetworkModule.create()
                        .getUserProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The response's data may be null. handleResponse dereferences it with
                            // !!.
                            handleResponse(it.data)
                        }, {
                            context?.let { ctx ->
                                ErrorHandler.handleErrorAPI(it, ctx)
                            }
                        })
        )
    }

    /**
     * Resets each of the fifteen rows tinted in initViewClickedHandler to no filter and dark-gray
     * text, so a row pressed before leaving looks normal on return.
     */
    override fun onResume() {
        super.onResume()

        for (v in binding.linDummy.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }

        for (v in binding.linPersonalInfo.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linMobileNumber.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linPurchaseHistory.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linSetting.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linPaymentMethod.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linLanguage.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linRenewalPlan.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linFindBooth.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linHelpCenter.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linLiveChat.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linAbout.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linPdpa.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linLogout.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
        for (v in binding.linMonthlyInvoice.children) {
            when (v) {
                is ImageView -> v.setColorFilter(null)
                is TextView -> v.setTextColor(ContextCompat.getColor(v.context, R.color.colorDarkGray))
            }
        }
    }

    /**
     * Clearing cancels pending requests, so their callbacks cannot touch binding or call initView
     * after the view is gone. It runs before super, while binding is still set.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Keeps the server's profile but overwrites numbers, phone, phone_id and pdpa_detail with the
     * cached copy. If the server reports a different phone, the old cached phone stays. The merged
     * profile is then saved and redrawn.
     */
    private fun handleResponse(data: Profile?) {
        Preferences.getProfileResponse().let {
            data!!.numbers = it!!.numbers
            data.phone = it.phone
            data.phone_id = it.phone_id
            data.pdpa_detail = it.pdpa_detail
            // Saving comes before initView because initView reads the profile back from
            // Preferences, not from data.
            Preferences.saveProfileResponse(data)
            initView()
        }
    }
}
