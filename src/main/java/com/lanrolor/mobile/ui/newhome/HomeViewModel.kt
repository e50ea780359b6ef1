/*
 * Supplies a screen's usage statistics as LiveData of Result states: Loading, Success or Error.
 * fetchUsageStatistic first publishes Loading, then either reuses the usage saved in Preferences
 * or asks loadUsageStatistic to fetch it from the network. A network success is saved to
 * Preferences before it is published, so a later fetch without forcing can use it. A single
 * CompositeDisposable holds the network subscriptions and is disposed when the ViewModel is
 * cleared.
 */
package com.lanrolor.mobile.ui.newhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanrolor.mobile.model.response.common.Result
import com.lanrolor.mobile.model.response.usage.UsageResponse
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeViewModel : ViewModel() {
    private val disposable by lazy { CompositeDisposable() }
    private val _phoneDetaill = MutableLiveData<Result<UsageResponse>>()
    val phoneDetail = _phoneDetaill as LiveData<Result<UsageResponse>>

    /**
     * Passing forceLoad as true skips the saved copy and always goes to the network.
     */
    fun fetchUsageStatistic(forceLoad: Boolean = false) {
        // Set synchronously, so observers see Loading before the cached or remote result, which
        // arrives later through postValue.
        _phoneDetaill.value = Result.Loading
        if (forceLoad) {
            loadUsageStatistic()
            return
        }
        val isAvailable: UsageResponse? = Preferences.usage
        isAvailable?.let { data ->
            _phoneDetaill.postValue(
                Result.Success(
                    data = data
                )
            )
        } ?: run {
            loadUsageStatistic()
        }
    }

    fun loadUsageStatistic() {
        // Disposes any request still running, so only the newest request can publish a result.
        disposable.clear()
        disposable.add(
                NetworkModule
                        .create()
                        .getNewPhoneDetail(Preferences.profileResponse!!.phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Saved before publishing, so the next fetch without forcing reads
                            // this response from Preferences.
                            saveToLocal(it.data)
                            it.data?.let { data ->
                                _phoneDetaill.postValue(
                                        Result.Success(
                                                data = data
                                        )
                                )
                            }
                        }, {
                            // Failures are published as Result.Error and leave the saved usage
                            // unchanged.
                            _phoneDetaill.postValue(
                                    Result.Error(it)
                            )
                        })
        )
    }

    fun saveToLocal(usageResponse: UsageResponse?) {
        usageResponse?.let {
            Preferences.saveUsage(usageResponse = it)
        }
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
