/*
 * Shows the company profile screen: on creation it sets up the toolbar and fetches the profile
 * from the network, then renders its HTML description and loads its logo into the image view. The
 * request runs on the IO scheduler and results are handled on the main thread. The progress dialog
 * shown before the call is dismissed when the stream terminates, on success or error.
 */
package com.lanrolor.mobile.ui.about

import android.text.Html
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityAboutBinding
import com.lanrolor.mobile.model.response.about.CompanyProfile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AboutAct : BaseActivity<ActivityAboutBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityAboutBinding
        get() = ActivityAboutBinding::inflate

    private lateinit var disposable: Disposable

    override fun setupOnCreate() {
        initAccentActionBar(binding.toolbar, getString(R.string.account_about_lanrolor))

        //Get Company Profile
        getCompanyProfile()
    }

    private fun getCompanyProfile() {
        showProgressDialog()

        // The subscription is kept so that onDestroy can dispose of it, which stops a late result
        // from reaching the binding after the activity is gone.
        disposable = NetworkModule.create().getCompanyProfile()
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponse(it.data as CompanyProfile?)
            }, {
                ErrorHandler.handleErrorAPI(it, this)
            })
    }

    private fun handleResponse(data: CompanyProfile?) {
        // Html.fromHtml turns the description's markup into styled text for the TextView.
        binding.tvCompanyProfile.text = Html.fromHtml(data!!.description)

        //Image
        Glide.with(this)
            .load(data.logo)
            .into(binding.ivCompanyProfile)
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }
}
