/*
 * Shows the phone's package usage statistics. When the view is created, it fills the shared list
 * with null placeholders, attaches a PackagesAdapter over that list, loads the header image, and
 * requests the phone detail for the saved profile's phone. The request runs on the IO scheduler
 * and delivers on the main thread. There the placeholders are replaced by the returned packages,
 * and the phone id is saved back into the profile. The single Disposable ties the request to the
 * view's lifetime and is disposed in onDestroyView.
 */
package com.lanrolor.mobile.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentStatsBinding
import com.lanrolor.mobile.model.response.phone.PhoneDetail
import com.lanrolor.mobile.model.response.phone.Usages
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StatsFragment : BaseFragment<FragmentStatsBinding>() {

    companion object {
        fun newInstance(): StatsFragment {
            return StatsFragment()
        }
    }

    private lateinit var disposable: Disposable

    private lateinit var packagesAdapter: PackagesAdapter

    val packageList: ArrayList<Usages?> = arrayListOf()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatsBinding =
        { inflater, parent, attach ->
            FragmentStatsBinding.inflate(inflater, parent, attach)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholders shown while the usage data is loading
        packageList.clear()
        // The range 0..7 is inclusive, so eight loading cards are shown.
        for (i in 0..7)
            packageList.add(null)

        initMainImage()
        initAdapter()
        getUsageStatistic()
    }

    private fun initAdapter() {
        // The adapter holds packageList itself, so refilling the list and calling this again
        // rebinds the rows with the new entries.
        packagesAdapter = PackagesAdapter(packageList)
        binding.rvPackages ?: return
        with(binding.rvPackages) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = packagesAdapter
        }
    }

    private fun getUsageStatistic() {
        val service = NetworkModule.create()

        // Requires a saved profile response, or the !! throws. Errors go to ErrorHandler only
        // while the fragment still has a context.
        disposable = service.getPhoneDetail(Preferences.profileResponse!!.phone)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleUsageResponse(it.data)
            }, { throwable ->
                context?.let { ErrorHandler.handleErrorAPI(throwable, it) }
            })
    }

    private fun initMainImage() {
        val item = Preferences.mainImage
        if (item != null) {
            Glide.with(requireContext())
                .load(item.statistic)
                .into(binding.ivMainImage)
        }
    }

    private fun handleUsageResponse(data: PhoneDetail?) {
        packageList.clear()
        // The returned packages replace the placeholders; data must not be null here.
        packageList.addAll(data!!.packages)

        initAdapter()

        val profileResponse = Preferences.profileResponse
        // If no profile is saved, the safe call skips the assignment and null is passed on to
        // saveProfileResponse.
        profileResponse?.phone_id = data.id
        Preferences.saveProfileResponse(profileResponse)
    }

    override fun onDestroyView() {
        // Disposing before the view goes away stops a late response from reaching the destroyed
        // binding.
        disposable.dispose()
        binding.rvPackages.adapter = null

        super.onDestroyView()
    }

}
