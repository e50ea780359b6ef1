/*
 * Shows the name, address and working hours of one booth passed in by the starting intent, under a
 * toolbar titled with the booth location string.
 */
package com.lanrolor.mobile.ui.booth

import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityLanrolorBoothLocationBinding
import com.lanrolor.mobile.model.response.booth.Booth

class BoothLocationAct : BaseActivity<ActivityLanrolorBoothLocationBinding>() {
    private lateinit var detailBooth: Booth
    /**
     * Inflate the binding with layout
     */
    override fun getBindingInflater(): (android.view.LayoutInflater) -> ActivityLanrolorBoothLocationBinding = ActivityLanrolorBoothLocationBinding::inflate

    /**
     * startup flow
     */
    override fun setupOnCreate() {
        //init toolbar
        initStandardActionBar(binding.toolbar, getString(R.string.booth_location))

        // Reads the Booth stored under its simple class name, as BoothAdapter writes it. The !!
        // throws if the screen is started without that extra.
        detailBooth = intent.getParcelableExtra(Booth::class.simpleName)!!

        binding.tvBoothName.text = detailBooth.name
        binding.tvBoothAddress.text = detailBooth.address
        binding.tvBoothWorkHour.text = detailBooth.work_hour
    }

}
