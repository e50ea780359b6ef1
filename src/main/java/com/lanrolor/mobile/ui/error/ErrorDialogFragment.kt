/*
 * Shows an error message in a dialog. onCreateView inflates the layout, then onViewCreated finds
 * the message text and OK card, fills the text from the argument stored under EXTRA_MESSAGE, and
 * makes the card dismiss the dialog.
 */
package com.lanrolor.mobile.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.lanrolor.mobile.R

class ErrorDialogFragment : DialogFragment() {

    private lateinit var tvMessage: TextView
    private lateinit var btnOk: CardView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvMessage = view.findViewById(R.id.tv_message)
        btnOk = view.findViewById(R.id.btn_ok)

        // With no arguments bundle the text keeps its layout value, while a bundle lacking the key
        // sets the text to null.
        arguments?.let {
            tvMessage.text = requireArguments().getString(EXTRA_MESSAGE)
        }

        btnOk.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        const val EXTRA_MESSAGE = "extra_message"
    }
}
