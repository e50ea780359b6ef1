/*
 * Shows a full-screen dialog where the user types a card's CVC code, then passes that code and the
 * card id to a callback. newInstance stores the card id in the arguments bundle, and cardId reads
 * it back lazily. Submit checks the input before calling the callback and dismissing, while cancel
 * dismisses without calling it.
 */
package com.lanrolor.mobile.ui.payment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseDialogFragment
import com.lanrolor.mobile.databinding.DialogSubmitCvcBinding

class CVCDialog(private val submitCVVCode: (cvvCode: String, cardId: String) -> Unit = { _, _ -> }): BaseDialogFragment() {


    companion object {
        fun newInstance(id: String?, submitCVVCode: (cvvCode: String, cardId: String) -> Unit): CVCDialog {
            val args = Bundle()
            val fragment = CVCDialog(submitCVVCode)
            fragment.arguments = args
            // A null id becomes the string "null". cardId travels in the arguments bundle, so it
            // outlives a recreation.
            args.putString("cardId", id.toString())
            return fragment
        }
    }


    // Throws if the bundle lacks the key, and newInstance always puts it, so build instances
    // through newInstance.
    private val cardId: String by lazy { requireArguments().getString("cardId")!! }
    private val binding by lazy { DialogSubmitCvcBinding.inflate(mLayoutInflater!!) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = getDefaultDialog()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.apply {
            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnSubmit.setOnClickListener {
                // Empty input gets the required-code toast and one or two characters get the
                // invalid-code toast, so "12" is rejected while "123" passes. No upper limit or
                // digit check is applied here.
                if (etCvv.text.isEmpty()) {
                    Toast.makeText(
                        context,
                        getString(R.string.required_cvc_code),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (etCvv.text.length < 3) {
                    Toast.makeText(
                        context,
                        getString(R.string.invalid_cvc_code),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                submitCVVCode(etCvv.text.toString(), cardId)
                dismissAllowingStateLoss()
            }
        }
        dialog.setContentView(binding.root)
        //This makes the dialog take up the full screen
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // commitAllowingStateLoss lets the add go through even after the host's state is
            // saved. Any exception thrown here is caught and dropped, so a failed show makes no
            // sound.
            fragmentManager.beginTransaction().add(this, "CVCDialog").commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }
}
