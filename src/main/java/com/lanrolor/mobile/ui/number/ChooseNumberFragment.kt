/*
 * Hosts the phone number chooser. When the view is created, it copies the saved profile's numbers
 * into its own list, gives that list to ChooseNumberAdapter, and makes the add button open
 * MobileNumberAct. The adapter edits this same list and the Number objects in it, which are the
 * same objects held by the saved profile. The hosting activity must implement OnItemClickListener,
 * because the adapter casts the context to that type.
 */
package com.lanrolor.mobile.ui.number

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.base.BaseFragment
import com.lanrolor.mobile.databinding.FragmentChooseMobileNumberBinding
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.persistence.Preferences

class ChooseNumberFragment :
    BaseFragment<FragmentChooseMobileNumberBinding>() {
    companion object {
        fun newInstance() = ChooseNumberFragment()
    }

    private lateinit var chooseNumberAdapter: ChooseNumberAdapter
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentChooseMobileNumberBinding
        get() = FragmentChooseMobileNumberBinding::inflate

    val numberList = arrayListOf<Number>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        with(binding) {
            btnAddNumber.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        MobileNumberAct::class.java
                    )
                )
            }
        }
    }

    fun initAdapter() {
        numberList.clear()
        // A profile must already be saved, or the !! throws. Clearing first prevents duplicate
        // rows when initAdapter runs again.
        numberList.addAll(Preferences.profileResponse!!.numbers)
        chooseNumberAdapter =
            ChooseNumberAdapter(
                requireContext(),
                this.numberList
            )
        with(binding) {
            rvPhoneNumber.setHasFixedSize(true)
            rvPhoneNumber.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvPhoneNumber.adapter =
                chooseNumberAdapter
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaching the adapter before super.onDestroyView() makes the RecyclerView drop its
            // reference to the adapter while binding is still usable.
            rvPhoneNumber.adapter = null
        }
        super.onDestroyView()
    }
}
