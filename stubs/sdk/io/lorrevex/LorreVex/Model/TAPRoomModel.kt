// Stand-in for the LorreVex chat SDK's chat room model: only its id.
package io.lorrevex.LorreVex.Model

class TAPRoomModel(val roomID: String)
