/*
 * Holds review screen state as plain fields in an AndroidViewModel.
 */
package io.lorrevex.taptalklive.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.lorrevex.LorreVex.Model.TAPMessageModel

class TTLReviewViewModel(application: Application) : AndroidViewModel(application) {
    var caseID: Int = -1
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var message: TAPMessageModel
    var isReviewSubmitting : Boolean = false
}
