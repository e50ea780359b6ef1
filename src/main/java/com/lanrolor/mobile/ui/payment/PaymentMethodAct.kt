/*
 * Shows the user's saved payment methods and lets them add or edit cards, choose a default card,
 * and register or remove a NETS card through NofService. Loading is chained: setupOnCreate calls
 * getDefaultPayment, which calls getPaymentMethod, whose result goes to handleResponse, then
 * initAdapter and initView. paymentMethodList is the adapter's backing list; it is changed in
 * place and the adapter is notified. The ready_to_default flags switch the list into
 * default-selection mode. The text on btnRegisterNets also records whether a NETS card is
 * registered, and every NETS branch reads that text to choose between registering and removing.
 */
package com.lanrolor.mobile.ui.payment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import co.omise.android.models.Source
import co.omise.android.models.Token
import co.omise.android.ui.CreditCardActivity
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityPaymentMethodBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.post.netsclick.NofRegisterCardBody
import com.lanrolor.mobile.model.response.default_.DefaultPayment
import com.lanrolor.mobile.model.response.netsclick.NetsclickResponse
import com.lanrolor.mobile.model.response.payment.PaymentMethod
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.card.AddNewCardAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.lanrolor.mobile.utils.netsclick.ProdEnvironment
import com.quamera.nofsdk.exception.ServiceAlreadyInitializedException
import com.quamera.nofsdk.exception.ServiceNotInitializedException
import com.quamera.nofsdk.request.Deregistration
import com.quamera.nofsdk.request.NofService
import com.quamera.nofsdk.request.Registration
import com.quamera.nofsdk.request.StatusCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Implements OnItemClickListener, but onClickItem is empty; edit requests come in through the
 * cardId lambda passed to PaymentMethodAdapter in initAdapter.
 */
class PaymentMethodAct : BaseActivity<ActivityPaymentMethodBinding>(), OnItemClickListener {

    /**
     * Holds every Rx subscription this screen starts, so that onDestroy can clear them before the
     * binding goes away.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Set only when getDefaultPayment succeeds; initView reads it, so initView must not run before
     * that call has succeeded.
     */
    private lateinit var defaultPayment: DefaultPayment
    /**
     * Rebuilt on each list load; handlers check isInitialized because a button can be tapped
     * before the first load finishes.
     */
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    /**
     * The adapter holds this same list, so changes need only notifyDataSetChanged. When a NETS
     * card exists, its entry is always added last, after the server cards.
     */
    val paymentMethodList = arrayListOf<PaymentMethod>()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityPaymentMethodBinding =
        ActivityPaymentMethodBinding::inflate

    override fun setupOnCreate() {
        // Must be created before getDefaultPayment below adds the first subscription to it.
        disposable = CompositeDisposable()

        binding.toolbar.initStandardActionBar(getString(R.string.account_payment_method))

        initOnClickListener()

        // loads the default payment first, then the payment methods
        getDefaultPayment()
    }

    /**
     * Picks the "set" label when the account has no default card and the "change" label otherwise.
     */
    private fun initView() {
        // change text button default payment
        if (!defaultPayment.has_default_card) binding.btnDefaultPayment.text =
            getString(R.string.default_payment_set)
        else binding.btnDefaultPayment.text = getString(R.string.default_payment_change)
    }

    private fun initOnClickListener() {
        binding.btnAddNewCard.setOnClickListener {
            // tagCard true opens the form to add a card; with RESULT_OK, onActivityResult reloads
            // the list.
            val intent = Intent(this, AddNewCardAct::class.java)
            intent.putExtra("tagCard", true)
            startActivityForResult(intent, Constant.RESULT_INTENT_ADD_CARD_CODE)
        }

        // Enters selection mode: every item is flagged ready_to_default so the adapter can show it
        // as selectable, Save is shown and the default-payment row is hidden.
        binding.btnDefaultPayment.setOnClickListener {
            // change layout ready for select default payment
            for (pm in paymentMethodList) {
                pm.ready_to_default = true
            }
            if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.notifyDataSetChanged()
            binding.btnSave.visibility = View.VISIBLE
            binding.linPaymentDefault.visibility = View.GONE
        }

        binding.btnSave.setOnClickListener {
            // get card id for submit default payment
            var cardId = ""

            // Uses the first item flagged is_default, whose id must not be null; if no item is
            // flagged, cardId stays empty and the screen just leaves selection mode with no API
            // call.
            for (pm in paymentMethodList) {
                if (pm.is_default) {
                    cardId = pm.id!!
                    break
                }
            }

            if (cardId.isNotEmpty()) {
                // call api post set default
                setDefaultPayment(cardId)
            } else {
                // set layout default payment
                initiateLayoutDefaultPayment()
            }
        }

        binding.btnRegisterNets.setOnClickListener {

            // Each branch chooses by the button label: the "register" label registers, any other
            // label removes. If NofService is not yet initialized, initNetsclick first initializes
            // it and then makes the same choice.
            if(NofService.isInitialized()){
                if(binding.btnRegisterNets.text.toString() == getString(R.string.register_nets_card)){
                    registrationCardNof()
                }else{
                    deRegistrationCardNof()
                }
            }else{
                initNetsclick()
            }
        }
    }

    fun initAdapter() {
        // The third argument is false and the last lambda does nothing. The edit lambda opens
        // AddNewCardAct with tagCard false and the cardId, using the add-card request code, so a
        // successful edit also reloads the list.
        paymentMethodAdapter = PaymentMethodAdapter(this, paymentMethodList, false, {cardId ->
            val intent = Intent(this, AddNewCardAct::class.java)
            intent.putExtra("tagCard", false)
            intent.putExtra("cardId", cardId)
            startActivityForResult(intent, Constant.RESULT_INTENT_ADD_CARD_CODE)
        }, {})
        binding.rvPaymentMethod.setHasFixedSize(true)
        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPaymentMethod.adapter = paymentMethodAdapter

        // handleResponse clears the list before this runs, so a reload never duplicates the NETS
        // entry. Example: provider_name becomes the netsclick label, then " - ", then
        // token_data.bank_fiid.
        if(Preferences.netsclick != null){
            Preferences.netsclick?.let {
                paymentMethodList.add(
                    PaymentMethod(
                        provider_name = getString(R.string.netsclick) + " - ${it.token_data?.bank_fiid}",
                        last4_digit = it.token_data?.last_4_digit,
                        status = true, expired_date = it.token_data?.mtoken_expiry_date,
                    )
                )
                paymentMethodAdapter.notifyDataSetChanged()

                // Switches the button to "remove" so the next tap deregisters.
                binding.btnRegisterNets.text = getString(R.string.remove_nets_card)

            }
        }
    }

    override fun onDestroy() {
        // Clears the subscriptions and detaches the adapter before super, so late responses no
        // longer update this screen's views.
        disposable.clear()
        binding.rvPaymentMethod.adapter = null
        super.onDestroy()
    }

    /**
     * Reverses the btnDefaultPayment click. The label is always set to "change" afterwards,
     * whether or not a default card now exists.
     */
    private fun initiateLayoutDefaultPayment() {
        for (i in paymentMethodList.indices) {
            paymentMethodList[i].ready_to_default = false
        }
        if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.notifyDataSetChanged()
        binding.btnSave.visibility = View.GONE
        binding.linPaymentDefault.visibility = View.VISIBLE
        binding.btnDefaultPayment.text = getString(R.string.default_payment_change)
    }

    /*
    * Open credit card form
    */
    private fun showCreditCardForm() {
        val intent = Intent(this, CreditCardActivity::class.java)
        // Passes Constant.omiseKey as the public key. In the result, a token's id is shown in a
        // toast.
        intent.putExtra("OmiseActivity.publicKey", Constant.omiseKey)
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            val data: Intent = activityResult.data!!
            if (data.hasExtra("OmiseActivity.sourceObject")) {
                val source = data.getParcelableExtra<Source>("OmiseActivity.sourceObject")
            } else if (data.hasExtra("OmiseActivity.token")) {
                val token = data.getParcelableExtra<Token>("OmiseActivity.tokenObject")
                Toast.makeText(this, token?.id, Toast.LENGTH_SHORT).show()
            }
        }
        launcher.launch(intent)
    }

    private fun getPaymentMethod() {
        showProgressDialog()
        // doOnTerminate closes the dialog on success and on error; the dialog shown by
        // getDefaultPayment is also closed here, since that method does not close it on success.
        disposable.add(
            NetworkModule.create().getPaymentMethod()
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleResponse(it.data)
                }, {
                    dismissProgressDialog()
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    /**
     * Has no doOnTerminate, so on success the dialog stays up until getPaymentMethod ends.
     * Starting getPaymentMethod only from here ensures that defaultPayment is set before initView
     * reads it.
     */
    private fun getDefaultPayment() {
        showProgressDialog()
        disposable.add(
            NetworkModule.create().getDefaultPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    defaultPayment = it.data!! as DefaultPayment
                    getPaymentMethod()
                }, {
                    dismissProgressDialog()
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    /**
     * Sends isDefault as the string "true". On success it only leaves selection mode; the list is
     * not reloaded, so items keep their local is_default flags.
     */
    private fun setDefaultPayment(cardId: String) {
        showProgressDialog()
        disposable.add(
            NetworkModule.create().postSetDefaultPayment(cardId,isDefault = "true")
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    initiateLayoutDefaultPayment()
                }, {
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    private fun handleResponse(data: List<PaymentMethod>?) {
        // Replaces the list contents in place; data must not be null. initAdapter runs before
        // initView so the NETS label from initAdapter is in place first.
        paymentMethodList.clear()
        paymentMethodList.addAll(data!!)
        initAdapter()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        } else {
            when (requestCode) {
                // Handles the card form result in the same way as showCreditCardForm's callback.
                Constant.REQUEST_CC -> {
                    if (data!!.hasExtra("OmiseActivity.sourceObject")) {
                        val source = data.getParcelableExtra<Source>("OmiseActivity.sourceObject")
                    } else if (data.hasExtra("OmiseActivity.token")) {
                        val token = data.getParcelableExtra<Token>("OmiseActivity.tokenObject")
                        Toast.makeText(this, token?.id, Toast.LENGTH_SHORT).show()
                    }
                }

                // Only RESULT_OK reloads; getPaymentMethod rebuilds the list and the adapter.
                Constant.RESULT_INTENT_ADD_CARD_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // refresh list card
                        getPaymentMethod()
                    }
                }
            }
        }
    }

    override fun onClickItem(position: Int) {
    }

    private fun getCaResource(): Int {
        // Looks up the raw resource by name at run time; Android's getIdentifier gives 0 when no
        // such resource exists. The id is passed to NofService.initialize.
        return resources.getIdentifier("netspay_nets_com_sg", "raw", packageName)
    }

    private fun initNetsclick() {

        showProgressDialog()
        // ProdEnvironment supplies the URLs, app id, app secret and public key set used for
        // initialization.
        val environment = ProdEnvironment()

        val caReasource = getCaResource()

        // Three paths lead on to the label-based register or remove step: success, a failure
        // message containing "already initializing", and ServiceAlreadyInitializedException. Any
        // other failure shows a toast and closes the dialog.
        try {
            NofService.initialize(this, environment.BASE_URL_MAP, environment.BASE_URL_APIGW,
                environment.getAPP_ID(), environment.getAPP_SECRET(), environment.getAppPublicKeySet(), caReasource,
                object : StatusCallback<String, String> {
                    override fun success(result: String) {
                        Log.d("netsclick init :", result.toString())
                        // Closes the dialog before going on; deRegistrationCardNof shows its own
                        // dialog, registrationCardNof does not.
                        dismissProgressDialog()
                        if(binding.btnRegisterNets.text.toString() == getString(R.string.register_nets_card)){
                            registrationCardNof()
                        }else{
                            deRegistrationCardNof()
                        }

                    }

                    override fun failure(result: String?) {
                        // The failure text is lowercased with the default locale before the
                        // substring check, so a match does not depend on letter case.
                        if (result?.lowercase(Locale.getDefault())
                                ?.contains("already initializing") == true
                        ) {
                            if(binding.btnRegisterNets.text.toString() == getString(R.string.register_nets_card)){
                                registrationCardNof()
                            }else{
                                deRegistrationCardNof()
                            }

                        } else {
                            // Only this branch moves its UI work onto the main thread.
                            runOnUiThread {
                                showToastMessage("Failed $result")
                                dismissProgressDialog()
                            }
                        }

                    }
                }
            )
        } catch (e: ServiceAlreadyInitializedException) {
            if(binding.btnRegisterNets.text.toString() == getString(R.string.register_nets_card)){
                registrationCardNof()
            }else{
                deRegistrationCardNof()
            }
        }
    }

    /**
     * Registers with the environment's MID and the profile id as the user token. On success the
     * NOF token goes to the backend; on failure a toast shows the message.
     */
    private fun registrationCardNof(){

        val userTokenid = Preferences.profileResponse?.id.toString()
        val env = ProdEnvironment()

        val mId = env.MID

        val reg = Registration(mId, userTokenid)
        try {
            reg.invoke(object : StatusCallback<String, String> {
                override fun success(result: String) {
                    // The registered flag is saved before the backend call, so it is already
                    // stored if postRegisterCard later fails.
                    Preferences.saveRegisteredNof()
                    postRegisterCardNetsclick(result)
                }

                override fun failure(result: String) {
                    dismissProgressDialog()
                    showToastMessage("Failed $result")
                }
            })
        } catch (e: ServiceNotInitializedException) {
            dismissProgressDialog()
            showToastMessage("Error ${e.message}")
        }
    }

    /**
     * On success it resets the label, clears both stored NETS values and removes the last list
     * item, which is the NETS entry because it is always added last. Failure only closes the
     * dialog, with no message.
     */
    private fun deRegistrationCardNof(){
        showProgressDialog()
        val dreg = Deregistration()
        try {
            dreg.invoke(object : StatusCallback<String, String> {
                override fun success(result: String) {
                    dismissProgressDialog()

                    binding.btnRegisterNets.text = getString(R.string.register_nets_card)
                    Preferences.removeRegisteredNof()
                    Preferences.removeNetsclick()
                    // Assumes the NETS entry is the last item; removeAt fails if the list is
                    // empty.
                    paymentMethodList.removeAt(paymentMethodList.size - 1)
                    if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.notifyDataSetChanged()
                }

                override fun failure(result: String) {
                    dismissProgressDialog()
                }
            })
        } catch (e: ServiceNotInitializedException) {
            dismissProgressDialog()
        }
    }

    /**
     * Sends the NOF token from Registration to the backend. On success it stores the returned
     * NetsclickResponse and adds a list entry built as in initAdapter, so the list again ends with
     * the NETS entry that deregistration removes.
     */
    private fun postRegisterCardNetsclick(nofToken: String){
        val body = NofRegisterCardBody(nofToken)
        disposable.add(
            NetworkModule.create().postRegisterCard(body)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The stored value is what initAdapter reads on the next load to rebuild the
                    // NETS entry.
                    Preferences.saveNetsclick(it.data as NetsclickResponse?)

                    binding.btnRegisterNets.text = getString(R.string.remove_nets_card)
                    paymentMethodList.add(
                        PaymentMethod(
                            provider_name = getString(R.string.netsclick) + " - ${(it.data as NetsclickResponse?)?.token_data?.bank_fiid}",
                            last4_digit = (it.data as NetsclickResponse?)?.token_data?.last_4_digit,
                            status = true, expired_date = (it.data as NetsclickResponse?)?.token_data?.mtoken_expiry_date,
                        )
                    )
                    if (::paymentMethodAdapter.isInitialized) paymentMethodAdapter.notifyDataSetChanged()
                }, {
                    dismissProgressDialog()
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }
}
