// Stand-in for the LorreVex chat SDK's chat profile screen: only the members that the in-repo room
// actions and listeners (DeleteChatRoomAction, ExitChatAction, SharedMediaListener, ...) use.
package io.lorrevex.LorreVex.View.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import io.lorrevex.LorreVex.Model.ResponseModel.TapChatProfileItemModel
import io.lorrevex.LorreVex.Model.TAPMessageModel
import io.lorrevex.LorreVex.Model.TAPRoomModel

class TAPChatProfileActivity : AppCompatActivity() {
    var vm: ViewModel? = null
    var instanceKey = ""
    val deleteRoomView = DeleteRoomSuccessListener(this)
    var sharedMediaAdapter: MediaAdapter? = null
    var sharedMediaPagingScrollListener: (() -> Unit)? = null
    var sharedMediaGlm: GridLayoutManager? = null

    fun showSharedMediaLoading() {}

    class ViewModel(val room: TAPRoomModel) {
        var loadingStartText: String? = null
        var loadingEndText: String? = null
        var apiCallOnProgress = false
        val sharedMedias = mutableListOf<TAPMessageModel>()
        val sharedMediaAdapterItems = mutableListOf<TapChatProfileItemModel>()
        lateinit var sharedMediaSectionTitle: TapChatProfileItemModel
        var isFinishedLoadingSharedMedia = false
        var isLoadingSharedMedia = false
        var lastSharedMediaTimestamp: Long? = null

        fun addSharedMedia(message: TAPMessageModel) {
            sharedMedias.add(message)
        }
    }

    /** The stand-in draws no media grid, so the start index is not kept. */
    class MediaAdapter {
        fun setMediaThumbnailStartIndex(index: Int) {}
    }
}
