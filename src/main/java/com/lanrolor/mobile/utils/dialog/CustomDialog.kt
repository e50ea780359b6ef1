/*
 * Builds a two-button confirmation dialog from a custom layout and returns it without showing it,
 * so the caller must call show(). Each button calls its listener method first and then dismisses
 * the dialog. isOkCancel relabels the buttons as OK and Cancel, and isAvailable shows or hides the
 * title. A null context throws at once.
 */
package com.lanrolor.mobile.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lanrolor.mobile.R

class CustomDialog {
    fun showOptionDialog(mContext: Context?, message: String?, listener: OptionDialogListener, isAvailable: Boolean, isOkCancel: Boolean): Dialog {
        //Create dialog from custom layout/style.
        val dialog = Dialog(mContext!!, R.style.AppBaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom_option)
        val window= dialog.window!!
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(R.color.colorTransparent)
        // Back press or an outside tap closes the dialog without calling either listener method.
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.tv_message).text = message
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
            listener.onYesListener()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener {
            listener.onNoListener()
            dialog.dismiss()
        }
        // When false, the button texts stay as the layout defines them.
        if(isOkCancel){
            dialog.findViewById<TextView>(R.id.btn_yes).text = mContext.getString(R.string.button_ok)
            dialog.findViewById<TextView>(R.id.btn_no).text = mContext.getString(R.string.button_cancel)
        }
        dialog.findViewById<View>(R.id.tv_title).visibility = if(isAvailable) View.VISIBLE else View.GONE
        return dialog
    }

    interface OptionDialogListener {
        fun onYesListener()
        fun onNoListener()
    }
}
