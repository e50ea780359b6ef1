package com.lanrolor.mobile.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lanrolor.mobile.R

class CustomDialogPDPA {
    /**
     * Builds the dialog without showing it, so the caller must call show(). A single agree button
     * carries buttonText, or the OK label when it is null.
     */
    fun showOptionDialog(context: Context, message: String, buttonText: String?, listener: OptionDialogListener): Dialog? {
        val dialog = Dialog(context, R.style.AppBaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom_option)
        dialog.window!!.setBackgroundDrawableResource(R.color.colorTransparent)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.tv_message).text = message
        dialog.findViewById<View>(R.id.tv_title).visibility = View.GONE
        dialog.findViewById<View>(R.id.btn_no).visibility = View.GONE
        val btnAgree = dialog.findViewById<TextView>(R.id.btn_yes)
        btnAgree.text = buttonText ?: context.getString(R.string.button_ok)
        btnAgree.setOnClickListener {
            listener.onAgreeListener()
            dialog.dismiss()
        }
        return dialog
    }

    interface OptionDialogListener {
        fun onAgreeListener()
    }
}
