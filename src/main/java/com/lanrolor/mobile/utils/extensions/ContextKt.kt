package com.lanrolor.mobile.utils.extensions

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lanrolor.mobile.R

/**
 * Holds only the latest progress dialog; one that an earlier call left on screen is dismissed
 * first. Dismissing before any show throws, as the property is uninitialised.
 */
private lateinit var dialog : AlertDialog
fun Context.showProgressDialog(){
    if (::dialog.isInitialized && dialog.window?.decorView?.isAttachedToWindow == true) dialog.dismiss()
    val builder = AlertDialog.Builder(this)
    builder.setCancelable(false)
    builder.setView(R.layout.progress_dialog)
    dialog = builder.create()
    dialog.show()
}
fun Context.dismissProgressDialog() {
    dialog.dismiss()
}

fun Context.showToastMessage(message: String){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}

@JvmName("showProgressDialogFor")
fun showProgressDialog(context: Context) = context.showProgressDialog()

@JvmName("dismissProgressDialogFor")
fun dismissProgressDialog(context: Context) = context.dismissProgressDialog()

@JvmName("showToastMessageFor")
fun showToastMessage(context: Context, message: String) = context.showToastMessage(message)
