/*
 * Lets the user set PDPA consent and the phone, text and email contact choices, starting from the
 * PDPA details in the saved profile. setupOnCreate fills the form and wires the listeners. Save
 * reads the radio group into isConsent and posts the form on an IO thread. On success it stores
 * the returned details in the profile and finishes, so later profile reads see them. When the
 * pdpaConsent extra is present the toolbar shows only a title and back does nothing, so a
 * successful save is the only way to leave the screen.
 */
package com.lanrolor.mobile.ui.pdpa

import android.content.Intent
import android.view.View
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityPdpaConsentBinding
import com.lanrolor.mobile.model.post.pdpa.PDPABody
import com.lanrolor.mobile.model.response.profile.PdpaDetail
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PDPAConsentAct : BaseActivity<ActivityPdpaConsentBinding>() {

    /**
     * This is assigned only when the profile already has PDPA details or after a successful post.
     * Reading it before either happens throws.
     */
    private lateinit var pdpa: PdpaDetail
    /**
     * It defaults to true, so a profile without PDPA details opens with Yes selected and the
     * checkboxes shown.
     */
    private var isConsent = true
    private var disposable: Disposable? = null
    override fun getBindingInflater(): (android.view.LayoutInflater) -> ActivityPdpaConsentBinding = ActivityPdpaConsentBinding::inflate

    override fun setupOnCreate() {
        // Any non-null value of the extra selects the title-only toolbar, whatever its content.
        if (intent.getStringExtra("pdpaConsent") != null) initStandardActionBarTitleOnly(
            binding.toolbar,
            getString(R.string.account_pdpa)
        )
        else initSimpleActionBar(binding.toolbar, getString(R.string.account_pdpa))
        initView()
        initOnClickListener()
    }

    private fun initView() {
        val profileResponse = Preferences.getProfileResponse()!!
        if (profileResponse.pdpa_detail != null) {
            pdpa = Preferences.getProfileResponse()!!.pdpa_detail!!

            binding.cbPdpaPhone.isChecked = pdpa.receive_phone
            binding.cbPdpaText.isChecked = pdpa.receive_text
            binding.cbPdpaEmail.isChecked = pdpa.receive_email
            isConsent = pdpa.is_consent
        }

        if (isConsent) {
            binding.rgConsent.check(binding.rdConsentYes.id)
            binding.linCbConsent.visibility = View.VISIBLE
        } else {
            binding.rgConsent.check(binding.rdConsentNo.id)
            binding.linCbConsent.visibility = View.GONE
        }

        // The listener is registered after the initial check, so filling the form does not trigger
        // it. It only shows or hides the checkboxes, and isConsent is read again when Save is
        // tapped.
        binding.rgConsent.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rdConsentYes.id) {
                binding.linCbConsent.visibility = View.VISIBLE
            } else {
                binding.linCbConsent.visibility = View.GONE
            }
        }

    }

    private fun initOnClickListener() {
        binding.let {
            it.tvWebview.setOnClickListener {
                startActivity(
                    Intent(this, BaseWebviewAct::class.java)
                        .putExtra("urlWebviewTitle", getString(R.string.account_pdpa))
                        .putExtra("urlWebview", "http://www.company.example/data-protection-policy/"))
            }
            it.tvApplicationDetail.setOnClickListener { startActivity(Intent(this, ApplicationDetailAct::class.java)) }
            it.btnSave.setOnClickListener {
                // The checkbox states are still sent when No is selected and the group is hidden.
                isConsent = binding.rgConsent.checkedRadioButtonId == binding.rdConsentYes.id
                postSignUpPDPA()
            }
        }
    }

    // Back is disabled when opened with the pdpaConsent extra
    override fun onBackPressed() {
        if (intent.getStringExtra("pdpaConsent") != null) return
        else super.onBackPressed()
    }

    private fun postSignUpPDPA() {
        showProgressDialog(this)
        disposable = NetworkModule.create().postSignUpPDPA(
            PDPABody(
                isConsent,
                binding.cbPdpaEmail.isChecked,
                binding.cbPdpaPhone.isChecked,
                binding.cbPdpaText.isChecked
            )
        )
            .subscribeOn(Schedulers.io())
            .doOnTerminate { dismissProgressDialog(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                pdpa = resp.data!!
                // The stored profile is read again and only its PDPA details are replaced before
                // saving, so its other fields stay as stored.
                val profileResponse = Preferences.getProfileResponse()!!
                profileResponse.pdpa_detail = pdpa
                Preferences.saveProfileResponse(profileResponse)
                // The screen finishes only on success. On error, ErrorHandler gets the exception
                // and the screen stays open.
                finish()
            }, { e -> ErrorHandler.handleErrorAPI(e, this) })
    }

    override fun onDestroy() {
        // Disposing the subscription stops result callbacks from reaching this activity after it
        // is destroyed.
        disposable?.dispose()
        super.onDestroy()
    }
}
