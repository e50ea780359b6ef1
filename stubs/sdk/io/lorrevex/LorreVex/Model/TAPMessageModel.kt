// Stand-in for the LorreVex chat SDK's message model: only its creation time, built from a stored row.
package io.lorrevex.LorreVex.Model

import io.lorrevex.LorreVex.Data.Message.TAPMessageEntity

class TAPMessageModel(var created: Long?) {
    companion object {
        @JvmStatic
        fun fromMessageEntity(entity: TAPMessageEntity) = TAPMessageModel(entity.created)
    }
}
