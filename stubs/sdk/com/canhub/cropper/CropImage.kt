// Stand-in for the com.canhub.cropper image cropper (the served android-image-cropper lacks
// CropImage.activity()): CropImageActivity lets the user pick an image and returns it uncropped.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    fun activity() = ActivityBuilder()

    /** The picked image travels as the result Intent's data. */
    fun getActivityResult(data: Intent?): ActivityResult? = data?.let { ActivityResult(it.data, null) }

    class ActivityBuilder {
        /** The stand-in shows no crop window, so there are no guidelines to draw. */
        fun setGuidelines(guidelines: CropImageView.Guidelines) = this

        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, CropImageActivity::class.java), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val uriContent: Uri?, val error: Exception?)
}
