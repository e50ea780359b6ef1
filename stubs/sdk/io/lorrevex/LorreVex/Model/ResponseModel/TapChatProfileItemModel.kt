// Stand-in for the LorreVex chat SDK's chat profile list item: a section title or a shared media message.
package io.lorrevex.LorreVex.Model.ResponseModel

import io.lorrevex.LorreVex.Model.TAPMessageModel

class TapChatProfileItemModel private constructor(val itemLabel: String?, val mediaMessage: TAPMessageModel?) {
    constructor(itemLabel: String) : this(itemLabel, null)
    constructor(mediaMessage: TAPMessageModel) : this(null, mediaMessage)
}
