/*
 * Drives a card payment service from four buttons: one initializes the service, and the others
 * register a card, debit an amount or check fund availability. The initialize button must succeed
 * first: until it does, each request's invoke throws ServiceNotInitializedException, which is
 * caught and logged. Each handler shows a progress dialog and then hands the request a
 * StatusCallback, whose success and failure both toast the result string and dismiss the dialog.
 * No state is kept in this class; the service holds its own initialized state between taps.
 */
package com.lanrolor.mobile.ui.sample

import android.util.Log
import android.view.LayoutInflater
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityInitiateNetsclickBinding
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.lanrolor.mobile.utils.netsclick.ProdEnvironment
import com.quamera.nofsdk.exception.ServiceAlreadyInitializedException
import com.quamera.nofsdk.exception.ServiceNotInitializedException
import com.quamera.nofsdk.request.CheckFundAvailability
import com.quamera.nofsdk.request.Debit
import com.quamera.nofsdk.request.NofService
import com.quamera.nofsdk.request.Registration
import com.quamera.nofsdk.request.StatusCallback

class NofAct : BaseActivity<ActivityInitiateNetsclickBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityInitiateNetsclickBinding
        get() = ActivityInitiateNetsclickBinding::inflate

    override fun setupOnCreate() {
        initStandardActionBar(binding.toolbar, getString(R.string.payment))

        // Link another card
        binding.linPayWithAnotherCard.setOnClickListener {
            // The dialog must be dismissed on every exit (success, failure or the catch below), or
            // it stays on screen.
            showProgressDialog(this)
            val registration = Registration("REGISTRATION_ID_PLACEHOLDER", "REGISTRATION_KEY_PLACEHOLDER")

            try {
                // The callback only reports; success and failure differ just in the toast prefix.
                registration.invoke(object: StatusCallback<String, String> {
                    override fun success(result: String) {
                        showToastMessage(this@NofAct, "Success $result")
                        dismissProgressDialog(this@NofAct)
                    }
                    override fun failure(result: String) {
                        showToastMessage(this@NofAct, "Failed $result")
                        dismissProgressDialog(this@NofAct)
                    }

                })
            } catch (e : ServiceNotInitializedException) {
                // Reached when this is tapped before initialization has succeeded; only a log is
                // written, so the user sees the dialog close with no toast.
                Log.e("LOGTAG", e.message, e)
                dismissProgressDialog(this)
            }
        }

        // Debit API
        binding.linDebit.setOnClickListener {
            showProgressDialog(this)
            // The amount goes to the service as a string, exactly as written here.
            val debit = Debit("10000")

            try {
                debit.invoke(object: StatusCallback<String, String>{
                    override fun success(result: String) {
                        dismissProgressDialog(this@NofAct)
                        showToastMessage(this@NofAct, "Success $result")
                    }
                    override fun failure(result: String) {
                        dismissProgressDialog(this@NofAct)
                        showToastMessage(this@NofAct, "Failed $result")
                    }
                })
            }catch (e : ServiceNotInitializedException) {
                dismissProgressDialog(this)
                Log.e("LOGTAG", e.message, e)
            }
        }

        // Check balance
        binding.linCheckFund.setOnClickListener {
            showProgressDialog(this)
            // Same flow as the debit handler, with the same string amount passed.
            val availability = CheckFundAvailability("10000")

            try {
                availability.invoke(object: StatusCallback<String, String> {
                    override fun success(result: String) {
                        dismissProgressDialog(this@NofAct)
                        showToastMessage(this@NofAct, "Success $result")
                    }
                    override fun failure(result: String) {
                        dismissProgressDialog(this@NofAct)
                        showToastMessage(this@NofAct, "Failed $result")
                    }
                })
            } catch (e : ServiceNotInitializedException) {
                dismissProgressDialog(this)
                Log.e("LOGTAG", e.message, e)
            }
        }

        // Init Netsclick
        binding.btnInitiateNof.setOnClickListener {
            showProgressDialog(this)
            // No try here; initNetsclick dismisses the dialog itself on each of its outcomes.
            initNetsclick()
        }
    }

    /**
     * Builds the service configuration from the environment's app id, secret and public key set
     * plus a raw certificate resource id, then initializes once with a callback that toasts and
     * dismisses the dialog.
     */
    private fun initNetsclick() {
        val environment = ProdEnvironment()

        // Reads the property getter once, so the resource lookup runs a single time per call.
        val caResource = caResource

        try {
            NofService.initialize(
                this,
                "https://uatnetspay.quamera.com.sg",
                "https://uat-api.quamera.com.sg/uat",
                environment.getAPP_ID(),
                environment.getAPP_SECRET(),
                environment.getAppPublicKeySet(),
                caResource,
                object: StatusCallback<String, String> {
                    override fun success(result: String) {
                        showToastMessage(this@NofAct, "Success")
                        dismissProgressDialog(this@NofAct)
                    }
                    override fun failure(result: String) {
                        showToastMessage(this@NofAct, "Failed $result")
                        dismissProgressDialog(this@NofAct)
                    }
                }
            )
        } catch (e : ServiceAlreadyInitializedException) {
            // A second tap after a successful initialize lands here; the dialog is still
            // dismissed.
            showToastMessage(this, "Failed ${e.message}")
            dismissProgressDialog(this)
        }
    }

    /**
     * Looks the raw resource up by name at runtime; Resources.getIdentifier returns 0 when no
     * resource of that name exists.
     */
    private val caResource: Int
        get() {
            return resources.getIdentifier(
                "netspay_nets_com_sg", "raw",
                packageName
            )
        }
}
