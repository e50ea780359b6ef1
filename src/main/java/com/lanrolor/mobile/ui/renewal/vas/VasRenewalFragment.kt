/*
 * Shows the user's recurring "vas" packages in a list and lets them switch recurring renewal on or
 * off. On view creation it fetches the list for the stored profile phone, fills renewalList and
 * builds the adapter. The adapter's toggle callback and the dialog's yes button both call
 * postRecuringPackage, which on success re-fetches the list and replaces only the changed row. The
 * CompositeDisposable is created in onViewCreated before any request and cleared in onDestroyView.
 * Every request shows the loading indicator first and dismisses it when the stream terminates.
 */
package com.lanrolor.mobile.ui.renewal.vas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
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

class VasRenewalFragment : BaseFragment<FragmentPlanRenewalBinding>(), OnItemClickListener {

    /**
     * Created anew in each onViewCreated; clearing it in onDestroyView disposes pending requests
     * so their callbacks no longer run against the binding.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * The same list is passed to RenewalAdapter and is mutated in place by getListRecuring, either
     * cleared and refilled or updated at one index.
     */
    var renewalList = arrayListOf<Recuring>()
    private lateinit var renewalAdapter: RenewalAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlanRenewalBinding
        get() = FragmentPlanRenewalBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()

        // Passing -1 requests a full reload, which also builds the adapter.
        getListRecuring(-1)

        // Opens the dashboard on its buy menu as a new task, clearing the existing task stack.
        binding.btnBuyPackage.setOnClickListener {
            startActivity(Intent(requireContext(), DashboardAct::class.java)
                .putExtra("dashboardMenu", "BUY")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    fun initAdapter() {
        // Rebuilt after each full reload; the callback passes the row position and the requested
        // recurring status straight to the server call.
        renewalAdapter = RenewalAdapter(this, renewalList) { pos, status ->
            postRecuringPackage(pos, status)
        }

        binding.rvContent.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = renewalAdapter
            setNestedScrollingEnabled(false)
        }
    }

    override fun onDestroyView() {
        disposable.clear()
        // Detaching the adapter lets the RecyclerView drop its reference to it when the view goes
        // away.
        binding.rvContent.adapter = null

        super.onDestroyView()
    }

    override fun onClickItem(position: Int) {
        // Items not available for recurring only show a toast and open no dialog.
        if (renewalList[position].avaialble_for_recurring) {
            var message = String.format(
                getString(R.string.renewal_plan_dialog),
                renewalList[position].`package`,
                renewalList[position].price_text
            )
            var isWillStart = false

            // An empty valid_from marks a plan that has not started yet, so the will_start text is
            // appended and isWillStart is passed to the dialog.
            if (renewalList[position].valid_from.isEmpty()) {
                isWillStart = true
                message += "\n\n${getString(R.string.renewal_other_available_plan)} ${renewalList[position].will_start}"
            }

            val dialog = CustomDialog().showOptionDialog(
                requireContext(),
                message,
                object : CustomDialog.OptionDialogListener {
                    override fun onYesListener() {
                        // Confirming always requests recurring = true; choosing no does nothing.
                        postRecuringPackage(position, true)
                    }

                    override fun onNoListener() {
                    }

                },
                isWillStart,
                false
            )
            dialog!!.show()
        } else {
            requireContext().showToastMessage(getString(R.string.renewal_disable_plan))
        }
    }

    // index == -1 reloads the whole list, otherwise only that item is refreshed
    private fun getListRecuring(index: Int) {
        showLoading()
        disposable.add(
            NetworkModule.create()
                .getListRecuring(
                    Preferences.profileResponse!!.phone,
                    "vas"
                )
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An empty result hides the list and shows the empty view; data must not
                        // be null here.
                        if (it.data!!.isEmpty()) {
                            binding.rvContent.visibility = View.GONE
                            binding.linEmpty.visibility = View.VISIBLE
                        } else {
                            binding.rvContent.visibility = View.VISIBLE
                            binding.linEmpty.visibility = View.GONE
                        }

                        // Example: after a change at position 3, element 3 of the fresh response
                        // replaces renewalList[3] and only row 3 is rebound, so the response must
                        // keep the same order and hold at least four items.
                        if (index == -1) {
                            renewalList.clear()
                            renewalList.addAll(it.data as ArrayList<Recuring>)
                            initAdapter()
                        } else {
                            renewalList[index] = it.data!![index]
                            renewalAdapter.notifyItemChanged(index)
                        }
                    },
                    { error -> context?.let { ErrorHandler.handleErrorAPI(error, it) } }
                )
        )
    }

    fun postRecuringPackage(position: Int, isRecuring: Boolean) {
        showLoading()
        // The request fields are read from the row at position when the call starts.
        val packageId = renewalList[position].package_id
        val phoneId = renewalList[position].phone_id
        val date = renewalList[position].valid_until
        disposable.add(
            NetworkModule.create()
                .postRecurringPackage(
                    packageId,
                    phoneId,
                    date,
                    isRecuring
                )
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success only the changed row is refreshed, by passing its position
                        // instead of -1.
                        getListRecuring(position)
                    },
                    { error ->
                        context?.let { ErrorHandler.handleErrorAPI(error, it) }
                    }
                )
        )
    }

    companion object {
        /**
         * Takes no arguments; the fragment loads all its data itself in onViewCreated.
         */
        fun newInstance() = VasRenewalFragment()
    }
}
