// Stand-in for the LorreVex chat SDK's stored message row: only what TAPMessageModel.fromMessageEntity copies.
package io.lorrevex.LorreVex.Data.Message

class TAPMessageEntity(val created: Long?)
