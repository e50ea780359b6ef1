/*
 * Shows a full-screen dialog whose OK button closes it. newInstance attaches an empty arguments
 * bundle. onCreateDialog takes the base class's default dialog, removes its title, sets the
 * binding root as content and stretches the window to fill the parent.
 */
package com.lanrolor.mobile.ui.golden

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.lanrolor.mobile.base.BaseDialogFragment
import com.lanrolor.mobile.databinding.DialogComingSoonBinding

class ComingSoonDialog : BaseDialogFragment() {
    /**
     * The binding is created on first use in onCreateDialog, so mLayoutInflater must be non-null
     * by then or the non-null assertion throws.
     */
    private val binding: DialogComingSoonBinding by lazy { DialogComingSoonBinding.inflate(mLayoutInflater!!) }
    private var cardId: String? = null

    companion object {
        fun newInstance(): ComingSoonDialog {
            val fragment = ComingSoonDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = getDefaultDialog()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding.btnOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    fun show(fragmentManager: FragmentManager) {
        // The commit allows state loss, so it can run after the host has saved its state, and any
        // exception is swallowed, leaving the dialog unshown.
        try {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.add(this, "ComingSoonDialog")
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }
}
