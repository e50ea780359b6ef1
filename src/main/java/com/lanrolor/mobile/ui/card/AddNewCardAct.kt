/*
 * Provides the screen for adding a payment card or for editing and deleting a saved one, depending
 * on a boolean intent extra. In add mode it validates the form, turns the card details into a
 * token through the Omise client, then sends the token and CVC to the backend and increments the
 * cached profile's card count. In edit mode the number and CVV fields are hidden, name and expiry
 * are prefilled from the "cardId" PaymentMethod extra, and the edit and delete buttons call the
 * backend. Backend calls are collected in one CompositeDisposable that is cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.card

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import co.omise.android.api.Client
import co.omise.android.api.RequestListener
import co.omise.android.models.CardParam
import co.omise.android.models.Token
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityAddNewCardBinding
import com.lanrolor.mobile.model.post.card.AddCardBody
import com.lanrolor.mobile.model.response.payment.PaymentMethod
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AddNewCardAct : BaseActivity<ActivityAddNewCardBinding>() {

    /**
     * Created in setupOnCreate before any request can start. Every backend subscription is added
     * here so that onDestroy can cancel it.
     */
    private lateinit var disposable: CompositeDisposable

    /**
     * Expiry text length captured in beforeTextChanged. onTextChanged compares against it to tell
     * deletions from insertions, so backspacing over the slash does not trigger reformatting.
     */
    private var previousLength: Int = 0
    /**
     * Defaults to add mode when the TAG_CARD extra is missing.
     */
    private var isAddNewCard: Boolean = true

    companion object {
        const val TAG_CARD = "tagCard"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAddNewCardBinding
        get() = ActivityAddNewCardBinding::inflate

    override fun setupOnCreate() {
        disposable = CompositeDisposable()
        // The mode must be read before the toolbar title and initView are set up, because both
        // branch on it.
        isAddNewCard = intent.getBooleanExtra(TAG_CARD, true)
        initStandardActionBar(binding.toolbar, getString(if (isAddNewCard) R.string.button_add_new_card else R.string.button_edit_card))
        initExpiryDate()
        initOnClickListener()
        initView()
    }

    private fun initOnClickListener() {
        binding.btnAddCard.setOnClickListener {
            if (isAddNewCard) {
                if (validateForm())
                    addCard()
            } else {
                finish()
            }
        }

        binding.btnEditCard.setOnClickListener {
            // Edit mode requires a "cardId" extra with a non-null id; otherwise the !! throws.
            val card = intent.getParcelableExtra<PaymentMethod>("cardId")
            if (validateForm()) {
                // validateForm guarantees "MM/YY" (5 chars). dropLast(3) keeps the month and
                // drop(3) keeps the year, so "07/26" sends "07" and "26" as strings. A null postal
                // code is sent as "".
                postEditPaymentMethod(card?.id!!, binding.etExpiryDate.text.dropLast(3).toString(), binding.etExpiryDate.text.drop(3).toString(), binding.etFullName.text.toString(), card.postal_code ?: "")
            }
        }

        binding.btnDeleteCard.setOnClickListener {
            // A single listener serves both dialog buttons and dispatches on which button was
            // pressed.
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val card = intent.getParcelableExtra<PaymentMethod>("cardId")

                        deletePaymentMethod(card?.id!!)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }

            AlertDialog.Builder(this)
                .setMessage(getString(R.string.alert_delete_card))
                .setPositiveButton(getString(R.string.button_yes), dialogClickListener)
                .setNegativeButton(getString(R.string.button_no), dialogClickListener)
                .show()
        }
    }

    private fun addCard() {
        // For "07/26" this gives month 7 and year 26. The two-digit year is passed on as it is.
        val cardMonth = binding.etExpiryDate.text.dropLast(3).toString().toInt()
        val cardYear = binding.etExpiryDate.text.drop(3).toString().toInt()

        // This dialog is dismissed in onRequestFailed, or later by postAddPaymentMethod once the
        // backend call ends.
        showProgressDialog(this)

        // Constant.omiseKey must be set, otherwise the !! throws before any request is sent.
        val client = Client(Constant.omiseKey!!)
        val cardParam = CardParam(
            name = binding.etFullName.text.toString(),
            number = binding.etCardNumber.text.toString(),
            expirationMonth = cardMonth,
            expirationYear = cardYear,
            securityCode = binding.etCardCvv.text.toString()
        )

        // The raw card number and CVC go only into the Omise token request. The backend receives
        // only the token id and the CVC.
        client.send(
            Token.CreateTokenRequestBuilder(cardParam).build(),
            object : RequestListener<Token> {
                override fun onRequestSucceed(model: Token) {
                    // The progress dialog stays open here and is handed over to the backend call.
                    postAddPaymentMethod(model.id!!, binding.etCardCvv.text.toString())
                }

                override fun onRequestFailed(throwable: Throwable) {
                    dismissProgressDialog(this@AddNewCardAct)
                    val errorMessage = getString(R.string.something_error)
                    try {
                        // The readable part of the error follows "message=" and ends with a closing bracket
                        val strippedMessage = throwable.toString().split("message=")[1]
                        try {
                            // Drops the final character. An empty remainder makes the end index
                            // -1, which throws, so the inner catch shows the text unstripped.
                            showToastMessage(this@AddNewCardAct, strippedMessage.substring(0, strippedMessage.length - 1))
                        } catch (e: Exception) {
                            showToastMessage(this@AddNewCardAct, strippedMessage)
                        }
                    } catch (e: Exception) {
                        showToastMessage(this@AddNewCardAct, errorMessage)
                    }
                }
            }
        )
    }

    private fun initExpiryDate() {
        // Auto-formats the expiry as MM/YY while the user types.
        binding.etExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val length = binding.etExpiryDate.text.toString().trim().length
                // Formatting only runs while the text is growing and shorter than 3 chars. Each
                // setText below re-enters this watcher; the resulting text ("0M/", "MM/" or a
                // shrink to "1") then fails this check and is left alone. Reaching 5 chars in add
                // mode moves focus to the CVV.
                if (previousLength > binding.etExpiryDate.text.toString().trim().length || length >= 3) {
                    if (length == 5 && isAddNewCard) {
                        binding.etCardCvv.requestFocus()
                    }
                } else {
                    // Worked cases: typing "3" gives month 3 ≥ 2, so the text becomes "03/".
                    // Typing "1" stays as is, then "12" becomes "12/". "13" exceeds 12 and is
                    // reset to "1".
                    val month = binding.etExpiryDate.text.toString().toInt()
                    if (length == 1 && month >= 2) {
                        binding.etExpiryDate.setText("0$month/")
                        binding.etExpiryDate.setSelection(3)
                    } else if (length == 2 && month <= 12) {
                        binding.etExpiryDate.setText("${binding.etExpiryDate.text}/")
                        binding.etExpiryDate.setSelection(3)
                    } else if (length == 2 && month > 12) {
                        binding.etExpiryDate.setText("1")
                        binding.etExpiryDate.setSelection(1)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // Stores the untrimmed length, while onTextChanged measures the trimmed text.
                previousLength = binding.etExpiryDate.text.toString().length
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    private fun initView() {
        if (isAddNewCard) {
            binding.tvCardDescription.text = getString(R.string.card_description)
            binding.btnAddCard.text = getString(R.string.button_add_card)
            binding.linEditCard.visibility = View.GONE
            binding.btnAddCard.visibility = View.VISIBLE
        } else {
            binding.tvCardDescription.text = getString(R.string.card_description_edit)
            binding.btnAddCard.text = getString(R.string.button_save_card)
            binding.linEditCard.visibility = View.VISIBLE
            binding.btnAddCard.visibility = View.GONE
            binding.etCardNumber.visibility = View.GONE
            binding.tilCardNumber.visibility = View.GONE
            binding.etCardCvv.visibility = View.GONE
            binding.tilCardCvv.visibility = View.GONE
            // Edit mode requires the "cardId" extra; the !! throws without it.
            val card = intent.getParcelableExtra<PaymentMethod>("cardId")
            binding.etFullName.setText(card!!.name)
            // Pads a one-digit month and keeps year chars 2–3. For example, month 7 and year 2026
            // give "07/26". The year must have at least 4 digits or substring throws. Because the
            // result has length 5 and this is not add mode, the expiry watcher leaves it
            // unchanged.
            binding.etExpiryDate.setText("${if (card.expiration_month.toString().length == 1) "0" else ""}${card.expiration_month}/${card.expiration_year.toString().substring(2, 4)}")
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast. Card number and CVV
     * are checked only in add mode, since initView hides those fields otherwise. Only lengths are
     * checked: 16 for the number, 5 for the expiry, 3 for the CVC.
     */
    private fun validateForm(): Boolean {
        if (binding.etFullName.text.toString().isEmpty()) {
            showToastMessage(this, getString(R.string.required_name))
            return false
        }
        if (isAddNewCard) {
            if (binding.etCardNumber.text.toString().isEmpty()) {
                showToastMessage(this, getString(R.string.required_card_number))
                return false
            } else if (binding.etCardNumber.text.toString().length != 16) {
                showToastMessage(this, getString(R.string.invalid_card_number))
                return false
            }
        }
        if (binding.etExpiryDate.text.toString().isEmpty()) {
            showToastMessage(this, getString(R.string.required_expiry_date))
            return false
        } else if (binding.etExpiryDate.text.toString().length != 5) {
            showToastMessage(this, getString(R.string.invalid_expiry_date))
            return false
        }
        if (isAddNewCard) {
            if (binding.etCardCvv.text.toString().isEmpty()) {
                showToastMessage(this, getString(R.string.required_cvc_code))
                return false
            } else if (binding.etCardCvv.text.toString().length != 3) {
                showToastMessage(this, getString(R.string.invalid_cvc_code))
                return false
            }
        }
        return true
    }

    /**
     * Called only after a successful tokenization, with the progress dialog already showing.
     * doOnTerminate dismisses the dialog whether the request succeeds or fails.
     */
    private fun postAddPaymentMethod(token: String, cvcCode: String) {
        disposable.add(
            NetworkModule.create().postAddPaymentMethod(AddCardBody(token, cvcCode))
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this@AddNewCardAct)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Requires a cached profile; the !! throws if none is stored. Bumping
                    // total_cards locally keeps the cached count in step without refetching the
                    // profile.
                    val profile = Preferences.getProfileResponse()!!
                    profile.total_cards += 1
                    Preferences.saveProfileResponse(profile)
                    Toast.makeText(this, getString(R.string.card_added), Toast.LENGTH_SHORT).show()
                    // RESULT_OK tells the calling screen that the card list changed.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    dismissProgressDialog(this@AddNewCardAct)
                    ErrorHandler.handleErrorAPI(it, this@AddNewCardAct)
                })
        )
    }

    /**
     * Month and year arrive as the raw two-character strings cut from the expiry field.
     */
    private fun postEditPaymentMethod(cardId: String, expMonth: String, expYear: String, name: String, postCode: String) {
        showProgressDialog(this)
        disposable.add(
            NetworkModule.create().postEditPaymentMethod(cardId, expMonth, expYear, name, postCode)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this@AddNewCardAct)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this, getString(R.string.card_updated), Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    ErrorHandler.handleErrorAPI(it, this@AddNewCardAct)
                })
        )
    }

    /**
     * Runs only after the user confirms with the positive button of the delete dialog.
     */
    private fun deletePaymentMethod(cardId: String) {
        showProgressDialog(this)
        disposable.add(
            NetworkModule.create().deletePaymentMethod(cardId)
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this@AddNewCardAct)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val profile = Preferences.getProfileResponse()!!
                    // Mirrors the increment in postAddPaymentMethod so the cached card count stays
                    // in step.
                    profile.total_cards -= 1
                    Preferences.saveProfileResponse(profile)
                    Toast.makeText(this, getString(R.string.card_deleted), Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    ErrorHandler.handleErrorAPI(it, this@AddNewCardAct)
                })
        )
    }

    override fun onDestroy() {
        // clear disposes any pending request, so no success or error callback runs against the
        // destroyed activity.
        disposable.clear()
        super.onDestroy()
    }
}
