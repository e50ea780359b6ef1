// Stand-in for the LorreVex chat SDK's data manager: the stand-in holds no rooms or messages, so each
// call reports at once to its listener (deleted, left, or no media).
package io.lorrevex.LorreVex.Manager

import io.lorrevex.LorreVex.Listener.TAPDatabaseListener
import io.lorrevex.LorreVex.Model.TAPRoomModel

class TAPDataManager private constructor() {

    fun deleteChatRoom(room: TAPRoomModel, listener: TAPDatabaseListener<Any>) = listener.onDeleteFinished()

    fun leaveChatRoom(roomID: String, listener: TAPDatabaseListener<Any>) = listener.onDeleteFinished()

    fun deleteMessageByRoomId(roomID: String, listener: TAPDatabaseListener<Any>) = listener.onDeleteFinished()

    fun getRoomMedias(lastTimestamp: Long?, roomID: String, listener: TAPDatabaseListener<Any>) =
        listener.onSelectFinished(mutableListOf())

    companion object {
        private val instances = HashMap<String, TAPDataManager>()

        @Synchronized
        fun getInstance(instanceKey: String) = instances.getOrPut(instanceKey) { TAPDataManager() }
    }
}
