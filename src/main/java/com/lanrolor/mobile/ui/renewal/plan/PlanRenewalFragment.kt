/*
 * Shows the phone's renewable plans in a list and lets the user turn automatic renewal on for one
 * of them. On view creation it loads the whole list with a position of -1, then builds the
 * adapter. A tap on a row opens a confirmation dialog, and a confirmed choice is posted to the
 * server. After a successful post the list is fetched again with the changed position, so only the
 * affected rows are refreshed. Every request is added to one CompositeDisposable, which is cleared
 * when the view is destroyed.
 */
package com.lanrolor.mobile.ui.renewal.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentPlanRenewalBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.renewal.Recuring
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.renewal.RenewalAdapter
import com.lanrolor.mobile.utils.dialog.CustomDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PlanRenewalFragment : BaseFragment<FragmentPlanRenewalBinding>(), OnItemClickListener {

    private lateinit var disposable: CompositeDisposable
    /**
     * Shared by the adapter, the click handler and both requests; indexes here must match the
     * adapter's rows.
     */
    var renewalList = ArrayList<Recuring>()
    private lateinit var renewalAdapter: RenewalAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlanRenewalBinding
        get() = FragmentPlanRenewalBinding::inflate

    companion object {
        fun newInstance(): PlanRenewalFragment {
            val planRenewalFragment = PlanRenewalFragment()
            return planRenewalFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the first request so that getListRecuring has a container to add its
        // subscription to.
        disposable = CompositeDisposable()

        super.onViewCreated(view, savedInstanceState)
        // -1 asks for a full reload that rebuilds the adapter rather than patching one row.
        getListRecuring(-1)

        binding.apply {
            btnBuyPackage.setOnClickListener {
                // Clearing the task makes the dashboard the only activity left in the stack.
                startActivity(Intent(requireContext(), DashboardAct::class.java).putExtra("dashboardMenu", "BUY").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    fun initAdapter() {
        // The adapter's callback posts the chosen status for a row directly, without the
        // confirmation dialog used in onClickItem.
        renewalAdapter = RenewalAdapter(this, renewalList) { position, status ->
            postRecuringPackage(position, status)
        }

        binding.apply {
            rvContent.setHasFixedSize(true)
            rvContent.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvContent.adapter = renewalAdapter
            rvContent.isNestedScrollingEnabled = false
        }
    }

    override fun onDestroyView() {
        // Clearing drops pending callbacks, so they cannot reach the binding once the view is
        // gone.
        disposable.clear()
        binding.rvContent.adapter = null
        super.onDestroyView()
    }

    override fun onClickItem(position: Int) {
        if (!renewalList[position].avaialble_for_recurring) {
            requireContext().showToastMessage(getString(R.string.renewal_disable_plan))

        } else {
            // Fills the dialog text with the row's package name and price text.
            var msg = String.format(getString(R.string.renewal_plan_dialog), renewalList[position].`package`, renewalList[position].price_text)
            var isValid = false

            // With no valid_from, the start date from will_start is appended and isValid is set to
            // true for the dialog.
            if (renewalList[position].valid_from.isEmpty()) {
                msg += "\n\n${getString(R.string.renewal_other_available_plan) + " " + renewalList[position].will_start}"
                isValid = true
            }

            val dialog = CustomDialog().showOptionDialog(requireContext(), msg, object : CustomDialog.OptionDialogListener {
                override fun onYesListener() {
                    // Only confirmation sends a request, and it always sets recurring to true.
                    postRecuringPackage(position, true)
                }

                override fun onNoListener() {
                }

            }, isValid, false)

            dialog!!.show()
        }
    }

    private fun getListRecuring(position: Int) {
        showLoading()
        // Requests "plan" entries for the saved profile's phone; the !! throws if no profile is
        // stored.
        disposable.add(NetworkModule.create().getListRecuring(Preferences.profileResponse!!.phone, "plan")
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                dismissLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if(response.data!!.isEmpty()){
                    binding.rvContent.visibility = View.GONE
                    binding.linEmpty.visibility = View.VISIBLE
                } else {
                    binding.rvContent.visibility = View.VISIBLE
                    binding.linEmpty.visibility = View.GONE
                }

                // A partial refresh clears every local recurring flag first. For example, if row 0
                // was recurring and row 2 was just enabled, row 0 is reset and then row 2 is
                // replaced from the response.
                if (position != -1) {
                    // Only one plan can be recurring: reset all, then refresh the changed item
                    for (i in 0 until renewalList.size) {
                        if (renewalList[i].is_recuring) {
                            renewalList[i].is_recuring = false
                            renewalAdapter.notifyItemChanged(i)
                        }
                    }

                    // Assumes the response keeps the same order and at least position + 1 items.
                    renewalList[position] = response.data!![position]
                    renewalAdapter.notifyItemChanged(position)

                } else {
                    renewalList.clear()
                    renewalList.addAll(response.data as ArrayList<Recuring>)
                    // Each full load creates a new adapter over the same list.
                    initAdapter()
                }
            }, {
                context?.run {
                    ErrorHandler.handleErrorAPI(it, this)
                }
            })
        )
    }

    fun postRecuringPackage(position: Int, isRecuring: Boolean) {
        showLoading()
        // The ids and valid_until are read from the local list before the request, so the position
        // must still be valid.
        val packageId = renewalList[position].package_id
        val phoneId = renewalList[position].phone_id
        val validUntil = renewalList[position].valid_until

        disposable.add(NetworkModule.create().postRecurringPackage(packageId, phoneId, validUntil, isRecuring)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
                dismissLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Re-fetches with the changed position so only that row is redrawn. Failures show
                // an error, and doOnTerminate still dismisses the loading view.
                getListRecuring(position)
            }, {
                context?.run {
                    ErrorHandler.handleErrorAPI(it, this)
                }
            })
        )
    }
}
