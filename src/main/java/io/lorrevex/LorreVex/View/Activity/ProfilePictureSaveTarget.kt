/*
 * Glide target that saves a loaded profile picture bitmap through the account activity.
 */
package io.lorrevex.LorreVex.View.Activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.lorrevex.LorreVex.R

class ProfilePictureSaveTarget(private val myAccountActivity: TAPMyAccountActivity) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // Do nothing
    }

    /**
     * The URL comes from profilePictureList at the pager's current position when the bitmap is
     * ready, not when the load began.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        myAccountActivity.saveImage(
            myAccountActivity.vm.profilePictureList[myAccountActivity.findViewById<ViewPager>(R.id.vp_profile_picture).currentItem].getFullsizeImageURL(),
            resource
        )
    }
}
