/*
 * Shows the user's phone numbers from the saved profile, lets the user switch a delete mode on and
 * off, and deletes a number after a confirmation dialog. On create, numberList is filled from
 * Preferences. The manage button sets every item's is_ready_delete flag and rebuilds the adapter.
 * Confirming a delete in onClickItem calls deleteUserPhone, and its success calls
 * getUserPhoneNumber. handleResponse then replaces numberList, keeps or reassigns the active
 * number and saves the profile back to Preferences. All requests share one CompositeDisposable,
 * which is cleared in onDestroy.
 */
package com.lanrolor.mobile.ui.number

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityMobileNumberBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MobileNumberAct : BaseActivity<ActivityMobileNumberBinding>(), OnItemClickListener {

    override val bindingInflater: (LayoutInflater) -> ActivityMobileNumberBinding
        get() = ActivityMobileNumberBinding::inflate

    /**
     * Created in setupOnCreate and cleared in onDestroy, which disposes any request still running
     * when the screen is destroyed.
     */
    private lateinit var disposable: CompositeDisposable
    private lateinit var chooseNumberAdapter: ChooseNumberAdapter

    /**
     * Each new ChooseNumberAdapter is given this list. Every change made here is followed by
     * initAdapter, so the list on screen is rebuilt from it.
     */
    val numberList = arrayListOf<Number>()

    override fun setupOnCreate() {
        initStandardActionBar(
            binding.toolbar, getString(R.string.account_lanrolor_mobile_number)
        )

        disposable = CompositeDisposable()

        numberList.clear()
        // The !! throws if no profile has been saved, so this screen needs a stored profile before
        // it opens.
        numberList.addAll(Preferences.getProfileResponse()!!.numbers)

        initAdapter()
        initOnClickListener()
        initView()
    }

    private fun initView() {
        // Delete mode is offered only when there are two or more numbers. With one number or none,
        // the button is hidden.
        if (numberList.size > 1) binding.btnDeletePhone.visibility = View.VISIBLE
        else binding.btnDeletePhone.visibility = View.GONE
    }

    private fun initOnClickListener() {
        binding.btnDeletePhone.setOnClickListener {
            val listArr = arrayListOf<Number>()

            listArr.clear()
            // The button's own label holds the mode. A label equal to Cancel means delete mode is
            // on, and this tap turns it off. Any other label turns it on.
            if (binding.btnDeletePhone.text == getString(R.string.button_cancel)) {
                for (item in numberList) {
                    item.is_ready_delete = false
                    listArr.add(item)
                }

                numberList.clear()
                numberList.addAll(listArr)

                // A fresh adapter is built instead of notifying the old one, so every row is drawn
                // again with its new flag.
                initAdapter()
                binding.btnDeletePhone.text = getString(R.string.button_manage)
            } else {
                for (item in numberList) {
                    item.is_ready_delete = true
                    listArr.add(item)
                }

                numberList.clear()
                numberList.addAll(listArr)

                initAdapter()
                binding.btnDeletePhone.text = getString(R.string.button_cancel)
            }
        }

        binding.btnAddNumber.setOnClickListener {
            startActivity(Intent(this, AddMobileNumberAct::class.java))
        }
    }

    private fun initAdapter() {
        chooseNumberAdapter = ChooseNumberAdapter(
            this, numberList
        )

        binding.rvPhoneNumber.setHasFixedSize(true)
        binding.rvPhoneNumber.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPhoneNumber.adapter = chooseNumberAdapter
    }

    override fun onDestroy() {
        disposable.clear()
        binding.rvPhoneNumber.adapter = null
        super.onDestroy()
    }

    /**
     * This method shows no progress dialog itself. It uses the one opened by deleteUserPhone,
     * which doOnTerminate dismisses once this fetch succeeds or fails.
     */
    private fun getUserPhoneNumber() {
        disposable.add(
            NetworkModule.create()
                .getUserPhoneNumber()
                .subscribeOn(Schedulers.io())
                .doOnTerminate { dismissProgressDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            // If data is null, the list, the profile and the button label are all
                            // left unchanged.
                            handleResponse(it)
                        }
                    },
                    { error -> ErrorHandler.handleErrorAPI(error, this) }
                )
        )
    }

    private fun deleteUserPhone(msisdn: String) {
        showProgressDialog()

        disposable.add(
            NetworkModule.create()
                .deleteUserPhone(msisdn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        showToastMessage("${response.data}")
                        // On success the dialog stays open, and the refresh closes it when it
                        // ends. On failure the dialog is dismissed here.
                        getUserPhoneNumber()
                    },
                    { error ->
                        dismissProgressDialog()
                        ErrorHandler.handleErrorAPI(error, this)
                    }
                )
        )
    }

    private fun handleResponse(numbers: List<Number>) {
        // The active number is read from the list before the list is replaced. For example, if B
        // was active and the response holds A, B and C, then B is flagged active again. If B is
        // missing from the response, the fallback below picks A.
        var activeNumber: String? = ""
        var activeNumberId: Int = 0

        for (item in numberList) {
            if (item.is_active_on_mobile) {
                activeNumber = item.msisdn

                activeNumberId = item.id

                break
            }
        }

        var isActivated = false

        numberList.clear()
        for (item in numbers) {
            // Items are matched by msisdn, not id, to carry the active flag over to the new
            // objects.
            if (activeNumber == item.msisdn) {
                item.is_active_on_mobile = true

                isActivated = true
            }

            numberList.add(item)
        }

        // Fall back to the first number when the previously active one is gone
        if (!isActivated && numberList.size > 0) {
            numberList[0].is_active_on_mobile = true

            activeNumber = numberList[0].msisdn

            activeNumberId = numberList[0].id
        }

        // The !! needs a saved profile. The numbers, phone and phone_id fields are overwritten
        // together, so the stored profile and this list agree.
        val profileResponse: Profile = Preferences.getProfileResponse()!!
        profileResponse.let {
            it.numbers = this.numberList
            it.phone = activeNumber!!
            it.phone_id = activeNumberId

            Preferences.saveProfileResponse(it)
        }

        initAdapter()
        initView()

        // Any refresh ends delete mode. The label goes back to Manage, so the next tap of the
        // button turns delete mode on.
        binding.btnDeletePhone.text = getString(R.string.button_manage)
    }

    override fun onClickItem(position: Int) {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    // position is looked up in numberList only when Yes is tapped, so the msisdn
                    // comes from the list as it is at that moment.
                    DialogInterface.BUTTON_POSITIVE -> deleteUserPhone(numberList[position].msisdn)

                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }

        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure want to delete this number?")
            .setPositiveButton("Yes", dialogClickListener)
            .setNegativeButton("No", dialogClickListener)
            .show()
    }

}
