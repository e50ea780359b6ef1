/*
 * Base dialog fragment that keeps the host activity and an inflater built from it once attached,
 * and builds a title-less, transparent, full-screen Dialog for subclasses.
 */
package com.lanrolor.mobile.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {

    protected var mContext: Context? = null
    protected var mLayoutInflater: LayoutInflater? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is stored rather than the context argument.
        mContext = activity
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    protected fun showProgressDialog() {

    }

    protected fun dismissProgressDialog() {

    }

    /**
     * Must run after onAttach, since mContext is null before then; the no-title feature is
     * requested before any content is set.
     */
    protected fun getDefaultDialog(): Dialog {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
