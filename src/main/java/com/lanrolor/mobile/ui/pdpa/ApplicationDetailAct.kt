/*
 * Shows a read-only summary of the profile stored in Preferences, filling each text view once when
 * the screen is created. It makes no network call, so it shows whatever profile was last saved,
 * including PDPA details written back by the consent screen. The identity type id decides which
 * label heads the number and whether the WP row is visible.
 */
package com.lanrolor.mobile.ui.pdpa

import android.view.View
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityApplicationDetailBinding
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.date.DateUtils

class ApplicationDetailAct : BaseActivity<ActivityApplicationDetailBinding>() {

    override fun getBindingInflater(): (android.view.LayoutInflater) -> ActivityApplicationDetailBinding = ActivityApplicationDetailBinding::inflate

    override fun setupOnCreate() {
        initSimpleActionBar(binding.toolbar, getString(R.string.pdpa_application_detail))
        initView()
    }

    private fun initView() {
        // A saved profile is required here, because the !! throws a NullPointerException when
        // Preferences returns null.
        val profileResponse = Preferences.getProfileResponse()!!
        binding.apply {
            tvPdpaName.text = profileResponse.fullname
            tvPdpaIdType.text = profileResponse.type.name
            tvNumberId.text = profileResponse.number_id
            tvPdpaWp.text = profileResponse.wp_number
            tvPdpaCompany.text = profileResponse.company
            tvPdpaNationality.text = profileResponse.nationality.name
            tvPdpaDateOfBirth.text = DateUtils.toSimpleDateFormat(profileResponse.date_of_birth)
            tvPdpaGender.text = profileResponse.gender
            tvPdpaEmail.text = profileResponse.email
            tvPdpaMobileNo.text = profileResponse.phone

            // The attended-by line shows the sales value only when PDPA details exist. Otherwise
            // it is set to GONE so it takes no space in the layout.
            if (profileResponse.pdpa_detail != null) {
                tvPdpaAttendedBy.visibility = View.VISIBLE
                tvPdpaAttendedBy.text = profileResponse.pdpa_detail!!.sales
            }
            else tvPdpaAttendedBy.visibility = View.GONE

            // The type id sets the number's label and the WP row. Id 1 uses the NRIC label and
            // hides WP, id 2 uses FIN and shows WP, and ids 3 and 4 use FIN and hide WP. Any other
            // id falls back to the generic number-id label with WP shown.
            when (profileResponse.type.id) {
                1 -> {
                    tvTypeName.text = getString(R.string.pdpa_nric)
                    linWp.visibility = View.GONE
                }
                2 -> {
                    tvTypeName.text = getString(R.string.pdpa_fin)
                    linWp.visibility = View.VISIBLE
                }
                3 -> {
                    tvTypeName.text = getString(R.string.pdpa_fin)
                    linWp.visibility = View.GONE
                }
                4 -> {
                    tvTypeName.text = getString(R.string.pdpa_fin)
                    linWp.visibility = View.GONE
                }
                else -> {
                    tvTypeName.text = getString(R.string.pdpa_number_id)
                    linWp.visibility = View.VISIBLE
                }
            }
        }
    }

}
