/*
 * Holds case-creation screen state as plain, unobserved fields in an AndroidViewModel, so it
 * survives configuration changes.
 */
package io.lorrevex.taptalklive.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.lorrevex.taptalklive.API.Model.TTLTopicModel

class TTLCreateCaseViewModel(application: Application) : AndroidViewModel(application) {
    var openRoomListOnComplete = false
    var showCloseButton = false
    /**
     * LinkedHashMap keeps topics in their insertion order.
     */
    var topicsMap: LinkedHashMap<String,TTLTopicModel> = LinkedHashMap()
    var topics: ArrayList<String> = ArrayList()
}
