/*
 * Last step after a room is deleted. It drops the group's cached data and flags the room list for
 * a refresh. It then shows the finished state in the loading overlay and closes the profile screen
 * a second later with RESULT_OK.
 */
package io.lorrevex.LorreVex.View.Activity

import android.app.Activity.RESULT_OK
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.lorrevex.LorreVex.Listener.TAPDatabaseListener
import io.lorrevex.LorreVex.Manager.TAPGroupManager
import io.lorrevex.LorreVex.R

class DeleteRoomFinishedListener(
    private val chatProfileActivity: TAPChatProfileActivity,
) : TAPDatabaseListener<Any>() {

    override fun onDeleteFinished() {
        TAPGroupManager.getInstance(chatProfileActivity.instanceKey).removeGroupData(chatProfileActivity.vm!!.room.roomID)
        TAPGroupManager.getInstance(chatProfileActivity.instanceKey).refreshRoomList = true

        // View updates go through runOnUiThread so they run on the main thread, whichever thread
        // reports that the delete is done.
        chatProfileActivity.runOnUiThread {
            chatProfileActivity.findViewById<ImageView>(R.id.iv_loading_image).setImageDrawable(ContextCompat.getDrawable(chatProfileActivity, R.drawable.tap_ic_checklist_pumpkin))
            chatProfileActivity.findViewById<ImageView>(R.id.iv_loading_image).clearAnimation()
            chatProfileActivity.findViewById<TextView>(R.id.tv_loading_text).text = chatProfileActivity.vm!!.loadingEndText

            // The 1000 ms delay keeps the done icon and loadingEndText on screen before the
            // overlay is hidden and the activity finishes.
            Handler(chatProfileActivity.mainLooper).postDelayed({
                chatProfileActivity.vm!!.apiCallOnProgress = false
                chatProfileActivity.findViewById<FrameLayout>(R.id.fl_loading).visibility = View.GONE
                chatProfileActivity.setResult(RESULT_OK)
                chatProfileActivity.finish()
                chatProfileActivity.overridePendingTransition(R.anim.tap_stay, R.anim.tap_slide_right)
            }, 1000L)
        }
    }
}
