/*
 * Middle step of room deletion: once the room is deleted, it deletes that room's stored messages
 * and passes completion to DeleteRoomFinishedListener.
 */
package io.lorrevex.LorreVex.View.Activity

import io.lorrevex.LorreVex.Listener.TAPDatabaseListener
import io.lorrevex.LorreVex.Manager.TAPDataManager

class DeleteRoomSuccessListener(private val chatProfileActivity: TAPChatProfileActivity) : TAPDatabaseListener<Any>() {
    override fun onDeleteFinished() {
        TAPDataManager.getInstance(chatProfileActivity.instanceKey).deleteMessageByRoomId(chatProfileActivity.vm!!.room.roomID, DeleteRoomFinishedListener(chatProfileActivity))
    }
}
