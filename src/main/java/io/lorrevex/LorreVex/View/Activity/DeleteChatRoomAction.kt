/*
 * Callable that starts deleting the profile's room. It sets the loading texts to show before and
 * after, then asks the data manager to delete the room and report to the activity's
 * deleteRoomView.
 */
package io.lorrevex.LorreVex.View.Activity

import io.lorrevex.LorreVex.Manager.TAPDataManager
import io.lorrevex.LorreVex.R

internal class DeleteChatRoomAction(
    private val chatProfileActivity: TAPChatProfileActivity,
) : () -> Unit {

    override fun invoke() {
        chatProfileActivity.vm!!.loadingStartText = chatProfileActivity.getString(R.string.tap_loading)
        chatProfileActivity.vm!!.loadingEndText = chatProfileActivity.getString(R.string.tap_group_deleted)
        TAPDataManager.getInstance(chatProfileActivity.instanceKey).deleteChatRoom(chatProfileActivity.vm!!.room, chatProfileActivity.deleteRoomView)
    }
}
