package com.lanrolor.mobile.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.lanrolor.mobile.R

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private lateinit var dialog: AlertDialog
    private var _binding: ViewBinding? = null

    // This its unsafe; must only be called between onCreateView(Activity) and onDestroyView().
    val binding: VB
        get() = _binding as VB

    // Subclasses override one of bindingInflater, getBindingInflater() or getBindingInflater;
    // each defaults to the next. The declared types differ only so that the JVM getters do not clash.
    open val bindingInflater: Any get() = getBindingInflater()
    open fun getBindingInflater(): Function<VB> = getBindingInflater as Function<VB>
    open val getBindingInflater: Any get() = bindingInflater

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false is required because the FragmentManager attaches the returned root itself;
        // true would add it to the container twice.
        _binding = (bindingInflater as (LayoutInflater, ViewGroup?, Boolean) -> VB)(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each call first dismisses the dialog an earlier call left showing, then builds a new
     * non-cancelable dialog and keeps it in dialog, which is the one dismissLoading closes.
     */
    fun showLoading() {
        if (::dialog.isInitialized) dialog.dismiss()
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setCancelable(false)
        alertDialog.setView(R.layout.progress_dialog)
        dialog = alertDialog.create()
        dialog.show()
    }

    fun dismissLoading() {
        // Before any showLoading, dialog is uninitialized and dismiss throws; that exception is
        // swallowed here.
        try {
            dialog.dismiss()
        } catch (e: Exception) {

        }

    }

    protected fun addFragment(frameContainer: Int, fragment: Fragment) {
        val backStackCount = childFragmentManager.backStackEntryCount
        // Runs backStackCount + 1 times (2 entries → 3 calls). Each call queues an asynchronous
        // pop of every entry.
        for (i in 0..backStackCount) {
            childFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        childFragmentManager
            .beginTransaction()
            .replace(frameContainer, fragment, fragment.javaClass.simpleName)
            .commit()
    }
}
