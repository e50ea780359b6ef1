// Stand-in for the LorreVex chat SDK's account screen: only what ProfilePictureSaveTarget uses.
package io.lorrevex.LorreVex.View.Activity

import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity

class TAPMyAccountActivity : AppCompatActivity() {
    val vm = ViewModel()

    /** Saves the picture to the device's gallery under its URL as title. */
    fun saveImage(imageURL: String?, bitmap: Bitmap) {
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, imageURL, null)
    }

    class ViewModel {
        val profilePictureList = mutableListOf<ProfilePicture>()
    }

    class ProfilePicture(private val fullsizeImageURL: String?) {
        fun getFullsizeImageURL() = fullsizeImageURL
    }
}
