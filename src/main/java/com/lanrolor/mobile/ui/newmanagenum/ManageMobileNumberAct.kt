/*
 * Shows the user's phone numbers from the profile kept in Preferences and lets the user delete a
 * number or change its nickname through the network API. A successful delete or nickname save
 * calls getUserPhoneNumber. handleResponse merges that result into the stored profile, and
 * initAdapter then rebuilds the list from the profile. numberList is one ArrayList shared with the
 * adapter, so each rebuild starts from Preferences, not from the list. All requests go into one
 * CompositeDisposable, which setupOnCreate creates and onDestroy clears.
 */
package com.lanrolor.mobile.ui.newmanagenum

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityNewManageNumberBinding
import com.lanrolor.mobile.model.post.nickname.UpdateNicknameBody
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.model.response.updatenickname.UpdateNicknameResponse
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.newaddnumber.AddPhoneNumberAct
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ManageMobileNumberAct : BaseActivity<ActivityNewManageNumberBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityNewManageNumberBinding {
        return ActivityNewManageNumberBinding::inflate
    }

    private lateinit var disposable: CompositeDisposable
    private lateinit var chooseNumberAdapter: ManageMobileNumberAdapter
    /**
     * The same instance is handed to the adapter, so clearing or refilling it here changes what
     * the adapter shows once it rebinds.
     */
    val numberList: ArrayList<Number> = arrayListOf()

    override fun setupOnCreate() {
        // Must exist before initAdapter wires the click callbacks that add requests to it.
        disposable = CompositeDisposable()
        initAdapter()
        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnPrevious.setOnClickListener {
            finish()
        }
        binding.btnAddNumber.setOnClickListener {
            startActivity(Intent(this, AddPhoneNumberAct::class.java))
        }
    }

    /**
     * Merges a fresh server list into the stored profile and keeps the active number by msisdn.
     * Example: stored [A active, B] and server [B, C]; A is gone, so B at index 0 becomes active
     * and phone and phone_id take B's msisdn and id. With server [C, A], A stays active.
     */
    private fun handleResponse(it: List<Number>) {
        var activePhoneNumber = ""
        var activePhoneNumberId = 0

        // Remember the first number currently marked active
        for (number in numberList) {
            if (number.is_active_on_mobile) {
                activePhoneNumber = number.msisdn
                activePhoneNumberId = number.id
                break
            }
        }

        // Set when the old active msisdn reappears; other entries keep whatever
        // is_active_on_mobile flag the server sent.
        var activeNumberIsChanged = false

        numberList.clear()

        // Keep it active if it is still present, otherwise fall back to the first number
        it.forEach {
            if (activePhoneNumber == it.msisdn) {
                activeNumberIsChanged = true
                it.is_active_on_mobile = true
            }
            numberList.add(it)
        }

        // An empty server list skips this fallback, so phone and phone_id keep the values found
        // above while numbers becomes empty.
        if (!activeNumberIsChanged && numberList.size > 0) {
            numberList[0].is_active_on_mobile = true
            activePhoneNumber = numberList[0].msisdn
            activePhoneNumberId = numberList[0].id
        }

        // Throws if no profile was saved. The save must come before initAdapter, which reloads
        // numberList from Preferences.
        val profileResponse: Profile = Preferences.getProfileResponse()!!
        profileResponse.numbers = numberList
        profileResponse.phone = activePhoneNumber
        profileResponse.phone_id = activePhoneNumberId
        Preferences.saveProfileResponse(profileResponse)

        initAdapter()
    }

    /**
     * Opens no progress dialog itself; it closes the one opened by the delete or nickname call
     * that led here. A reply with null data leaves the list and profile unchanged.
     */
    private fun getUserPhoneNumber() {
        disposable.add(
            NetworkModule.create().getUserPhoneNumber()
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.data != null) {
                        handleResponse(it.data!!)
                    }
                }, {
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    private fun deleteUserPhone(msisdn: String) {
        showProgressDialog()

        disposable.add(
            NetworkModule.create().deleteUserPhone(msisdn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The progress dialog stays open here and is closed by the refetch's
                    // doOnTerminate.
                    showToastMessage(it.data.toString())
                    getUserPhoneNumber()
                }, {
                    // There is no refetch on failure, so the dialog is closed directly.
                    dismissProgressDialog()
                    ErrorHandler.handleErrorAPI(it, this)
                })
        )
    }

    /**
     * Builds a new adapter each time over numberList, refilled from the stored profile. The
     * positions passed to the callbacks index numberList at click time.
     */
    private fun initAdapter() {
        numberList.clear()
        val profile: Profile = Preferences.getProfileResponse()!!
        numberList.addAll(profile.numbers)
        chooseNumberAdapter =
            ManageMobileNumberAdapter(
                numberList,
                { position ->
                    var dialogClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                -1 -> {
                                    // -1 is DialogInterface.BUTTON_POSITIVE, the Yes button.
                                    deleteUserPhone(numberList[position].msisdn)
                                }
                                DialogInterface.BUTTON_NEGATIVE -> {
                                    dialog.dismiss()
                                }
                            }
                        }

                    AlertDialog.Builder(this).setMessage("Are you sure want to delete this number?")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show()
                }, { position, newNickName ->
                    val body = UpdateNicknameBody(newNickName, numberList[position].msisdn)
                    showProgressDialog()
                    disposable.add(
                        NetworkModule.create().updateNickname(body)
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate { dismissProgressDialog() }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The list refreshes only when the reply carries data whose update
                                // flag is true; any other reply shows a generic error toast.
                                if (it.data != null && (it.data as UpdateNicknameResponse).update) {
                                    getUserPhoneNumber()
                                } else {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.something_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }, {
                                ErrorHandler.handleErrorAPI(it, this)
                            })
                    )
                }
            )
        binding.rvPhoneNumber.setHasFixedSize(true)
        binding.rvPhoneNumber.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPhoneNumber.adapter = chooseNumberAdapter
    }

    override fun onDestroy() {
        // Disposes pending requests so their callbacks do not reach a destroyed activity.
        disposable.clear()
        binding.rvPhoneNumber.adapter = null
        super.onDestroy()
    }
}
