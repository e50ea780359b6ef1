// Stand-in for the LorreVex chat SDK's group manager: it caches no group data, only the refresh flag.
package io.lorrevex.LorreVex.Manager

class TAPGroupManager private constructor() {
    var refreshRoomList = false

    fun removeGroupData(roomID: String) {}

    companion object {
        private val instances = HashMap<String, TAPGroupManager>()

        @Synchronized
        fun getInstance(instanceKey: String) = instances.getOrPut(instanceKey) { TAPGroupManager() }
    }
}
