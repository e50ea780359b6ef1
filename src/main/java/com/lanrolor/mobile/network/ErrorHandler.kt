/*
 * Turns failed Retrofit calls into feedback for the user. An HttpException's error body is read as
 * text, skipped if it looks like an HTML page, and otherwise parsed with Gson into ErrorModel. Its
 * meta.message is shown for the listed status codes, and every other case gets the generic
 * something_error string. Two overloads follow this same path: one shows an ErrorDialogFragment on
 * an AppCompatActivity, and the other shows a short Toast. A 401 whose message is exactly
 * "Unauthorized" clears the stored profile and login data and restarts the app at SplashAct.
 * Throwables that are not HttpException produce no feedback.
 */
package com.lanrolor.mobile.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanrolor.mobile.LanrolorApplication
import com.lanrolor.mobile.R
import com.lanrolor.mobile.model.error.ErrorModel
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.error.ErrorDialogFragment
import com.lanrolor.mobile.ui.splash.SplashAct
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.IOException
import retrofit2.adapter.rxjava2.HttpException

class ErrorHandler {
    companion object {

        @Throws(IOException::class)
        fun handleErrorAPI(throwable: Throwable, context: Context, activity: AppCompatActivity) {
            val something_error = LanrolorApplication.applicationContext().getString(R.string.something_error)
            if (throwable is HttpException) {
                val response = throwable.response()
                // string() consumes the OkHttp body, so it can be read only once. A null response
                // or body throws here, outside the try, so the caller sees that exception.
                val message = response!!.errorBody()!!.string()
                // HTML error pages are ignored
                if (message.contains("<!doctype html>")) return
                // Both checks are case-sensitive. A page starting "<!Doctype html>" matches
                // neither, so it goes on to Gson and normally ends in the catch.
                if (message.contains("<!DOCTYPE")) return
                try {
                    val body = Gson().fromJson(message, ErrorModel::class.java)
                    if (body.meta != null) {
                        if (body.meta.message != null) {
                            // For example, a 422 with meta.message "Email taken" shows that text,
                            // while a 409 with any message shows something_error.
                            when (throwable.code()) {
                                500 -> showErrorDialog(body.meta.message, activity)
                                400 -> showErrorDialog(body.meta.message, activity)
                                402 -> showErrorDialog(body.meta.message, activity)
                                403 -> showErrorDialog(body.meta.message, activity)
                                404 -> showErrorDialog(body.meta.message, activity)
                                422 -> showErrorDialog(body.meta.message, activity)
                                401 -> {
                                    // Only this exact string logs the user out. Any other 401
                                    // message is simply displayed.
                                    if (body.meta.message == "Unauthorized") {
                                        Preferences.removeProfileResponse()
                                        Preferences.removeLoginResponse()
                                        // NEW_TASK lets a non-Activity context start SplashAct.
                                        // CLEAR_TASK removes the existing back stack, so screens
                                        // from the cleared session cannot be returned to.
                                        context.startActivity(
                                            Intent(context, SplashAct::class.java).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                        )

                                    } else {
                                        showErrorDialog(body.meta.message, activity)
                                    }
                                }
                                else -> showErrorDialog(something_error, activity)
                            }
                        } else showErrorDialog(something_error, activity)
                    } else showErrorDialog(something_error, activity)
                } catch (body: Exception) {
                    // Any failure while reading meta or showing the dialog falls back to the
                    // generic message, unless the state is already saved and no dialog can be shown.
                    if (!activity.supportFragmentManager.isStateSaved) showErrorDialog(something_error, activity)
                }
            }
        }

        /**
         * Shows the message in a short Snackbar on the activity's root view, with the text allowed
         * up to 7 lines.
         */
        fun showSnackBar(message: String, activity: Activity){
            val snackbar: Snackbar = Snackbar.make(activity.getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_SHORT);
            val snackbarView = snackbar.getView()
            val textView = snackbarView.findViewById(com.lanrolor.mobile.R.id.snackbar_text) as TextView
            textView.setMaxLines(7)
            snackbar.show()
        }



        /**
         * The message is passed under the "extra_message" argument key, and the class's simple
         * name is used as the fragment tag. If this throws after the state is saved, the caller's
         * catch sees isStateSaved and shows nothing.
         */
        fun showErrorDialog(message: String, activity: AppCompatActivity) {
            val arg = Bundle()
            arg.putString("extra_message", message)
            val errorDialog = ErrorDialogFragment()
            val fragmentManager = activity.getSupportFragmentManager()
            errorDialog.setArguments(arg)
            errorDialog.show(fragmentManager, errorDialog.javaClass.simpleName)
        }

        /**
         * This is the Toast variant for callers without an AppCompatActivity. It uses the same
         * parsing and 401 logout, but every message, including the fallback in the catch, becomes
         * a short Toast.
         */
        fun handleErrorAPI(throwable: Throwable, context: Context) {
            val something_error = LanrolorApplication.applicationContext().getString(R.string.something_error)
            if (throwable is HttpException) {
                val response = throwable.response()
                val message = response!!.errorBody()!!.string()
                // HTML error pages are ignored
                if (message.contains("<!doctype html>")) return
                if (message.contains("<!DOCTYPE")) return
                try {
                    val body = Gson().fromJson(message, ErrorModel::class.java)
                    if (body.meta != null) {
                        if (body.meta.message != null) {
                            when (throwable.code()) {
                                500 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                400 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                402 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                403 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                404 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                422 -> Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                401 -> {
                                    if (body.meta.message == "Unauthorized") {
                                        Preferences.removeProfileResponse()
                                        Preferences.removeLoginResponse()
                                        context.startActivity(
                                            Intent(context, SplashAct::class.java).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                        )

                                    } else {
                                        Toast.makeText(context, body.meta.message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                                else -> Toast.makeText(context, something_error, Toast.LENGTH_SHORT).show()
                            }
                        } else Toast.makeText(context, something_error, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(context, something_error, Toast.LENGTH_SHORT).show()
                } catch (body: Exception) {
                    Toast.makeText(context, something_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
