/*
 * Shows a single help-center entry. The entry is read from the launching intent under HelpCenter's
 * simple class name, which is the key HelpAdapter uses. The question is shown as plain text and
 * the answer is rendered from HTML.
 */
package com.lanrolor.mobile.ui.help

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailHelpCenterBinding
import com.lanrolor.mobile.model.response.help.HelpCenter

class DetailHelpCenterAct : BaseActivity<ActivityDetailHelpCenterBinding>() {

    private lateinit var detailHelp: HelpCenter

    private fun initView() {
        // The !! throws if the screen is opened without a HelpCenter extra.
        detailHelp = intent.getParcelableExtra<HelpCenter>(HelpCenter::class.simpleName)!!
        binding.tvHelpTitle.text = detailHelp.question
        binding.tvHelpDesc.text = Html.fromHtml(detailHelp.answer)
        // Without this movement method the links in the HTML answer would show but not respond to
        // taps.
        binding.tvHelpDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHelpDesc.setLinkTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    override val bindingInflater: (LayoutInflater) -> ActivityDetailHelpCenterBinding
        get() = ActivityDetailHelpCenterBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.account_help_center))
        initView()
    }
}
