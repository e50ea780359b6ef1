/*
 * Callable for leaving a group. It sets the loading texts to show before and after, then asks the
 * data manager to leave the room by its ID and report to deleteRoomView.
 */
package io.lorrevex.LorreVex.View.Activity

import io.lorrevex.LorreVex.Manager.TAPDataManager
import io.lorrevex.LorreVex.R

internal class ExitChatAction(
    private val chatProfileActivity: TAPChatProfileActivity,
) : () -> Unit {

    override fun invoke() {
        chatProfileActivity.vm!!.loadingStartText = chatProfileActivity.getString(R.string.tap_loading)
        chatProfileActivity.vm!!.loadingEndText = chatProfileActivity.getString(R.string.tap_left_group)
        TAPDataManager.getInstance(chatProfileActivity.instanceKey).leaveChatRoom(chatProfileActivity.vm!!.room.roomID, chatProfileActivity.deleteRoomView)
    }
}
