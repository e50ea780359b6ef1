/*
 * Shows the booth list in a bottom sheet. onCreateView returns the root from the binding delegate.
 * onViewCreated attaches a vertical BoothAdapter backed by boothList, and onDestroyView detaches
 * it again. Because the adapter shares boothList, its contents decide which rows appear.
 */
package com.lanrolor.mobile.ui.booth

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.FragmentBoothBinding
import com.lanrolor.mobile.model.response.booth.Booth
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BoothFragment : BottomSheetDialogFragment() {
    private lateinit var boothAdapter: BoothAdapter
    /**
     * Backing list handed to BoothAdapter, which changes it in place through replaceItem.
     */
    val boothList = arrayListOf<Booth>()

    /**
     * Binding initialization
     */
    private val _binding by viewBindingFragment<FragmentBoothBinding>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        boothAdapter = BoothAdapter(boothList)
        // Tells the RecyclerView that its own size does not depend on how many booths it holds.
        _binding.rvBooth.setHasFixedSize(true)
        _binding.rvBooth.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        _binding.rvBooth.adapter = boothAdapter
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView release it while the view is
        // torn down.
        _binding.rvBooth.adapter = null
        super.onDestroyView()
    }

    /**
     * Makes the sheet's design_bottom_sheet container transparent. It returns without change if
     * that view is not found, and the cast throws if the dialog is not a BottomSheetDialog.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        fun newInstance() = BoothFragment()
    }
}
