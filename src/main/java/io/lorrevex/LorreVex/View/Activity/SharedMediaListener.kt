/*
 * Receives pages of media messages for the chat profile on a background thread and appends them to
 * the view model's shared media list and adapter items. The first non-empty page adds a section
 * title. When that page is a full 50 items, it also installs a scroll listener that asks for the
 * next page. That request uses lastSharedMediaTimestamp as the cursor and this same listener as
 * the callback. A page of fewer than 50 marks loading as finished, and isLoadingSharedMedia blocks
 * a second request while one is running.
 */
package io.lorrevex.LorreVex.View.Activity

import io.lorrevex.LorreVex.Data.Message.TAPMessageEntity
import io.lorrevex.LorreVex.Listener.TAPDatabaseListener
import io.lorrevex.LorreVex.Manager.TAPDataManager
import io.lorrevex.LorreVex.Model.ResponseModel.TapChatProfileItemModel
import io.lorrevex.LorreVex.Model.TAPMessageModel
import io.lorrevex.LorreVex.R

class SharedMediaListener(private val chatProfileActivity: TAPChatProfileActivity) : TAPDatabaseListener<Any>() {

    override fun onSelectFinished(entities: MutableList<Any>) {
        Thread {
            // Returning here when nothing has ever loaded avoids reading sharedMedias[size - 1] at
            // index -1 below. An empty later page falls through instead, is marked finished and
            // keeps the existing timestamp.
            if (entities.isEmpty() && chatProfileActivity.vm!!.sharedMedias.size == 0) {
                chatProfileActivity.vm!!.isFinishedLoadingSharedMedia = true
                chatProfileActivity.runOnUiThread {
                }
                return@Thread
            }

            if (chatProfileActivity.vm!!.sharedMedias.size == 0) {
                // First shared media item
                chatProfileActivity.vm!!.sharedMediaSectionTitle = TapChatProfileItemModel(chatProfileActivity.getString(R.string.tap_shared_media))
                chatProfileActivity.vm!!.sharedMediaAdapterItems.add(chatProfileActivity.vm!!.sharedMediaSectionTitle)
                // Thumbnails start right after the title; for example, a title at adapter index 3
                // gives start index 4.
                chatProfileActivity.sharedMediaAdapter!!.setMediaThumbnailStartIndex(
                    chatProfileActivity.vm!!.sharedMediaAdapterItems.indexOf(chatProfileActivity.vm!!.sharedMediaSectionTitle) + 1
                )
                chatProfileActivity.runOnUiThread {
                    // Add scroll listener on first shared media load
                    if (50 <= entities.size) {
                        chatProfileActivity.sharedMediaPagingScrollListener = {
                            if (!chatProfileActivity.vm!!.isFinishedLoadingSharedMedia &&
                                chatProfileActivity.sharedMediaGlm!!.findLastVisibleItemPosition() > chatProfileActivity.vm!!.sharedMedias.size - 25 &&
                                !chatProfileActivity.vm!!.isLoadingSharedMedia
                            ) {
                                chatProfileActivity.vm!!.isLoadingSharedMedia = true
                                chatProfileActivity.showSharedMediaLoading()
                                Thread { TAPDataManager.getInstance(chatProfileActivity.instanceKey).getRoomMedias(
                                    chatProfileActivity.vm!!.lastSharedMediaTimestamp,
                                    chatProfileActivity.vm!!.room.roomID,
                                    this@SharedMediaListener
                                ) }.start()
                            }
                        }
                    }
                }
            }

            if (50 > entities.size) {
                // Set finished loading shared media
                chatProfileActivity.vm!!.isFinishedLoadingSharedMedia = true
                chatProfileActivity.runOnUiThread {
                }
            }

            // The select result is treated as message entities, so each item must be a
            // TAPMessageEntity.
            for (entity: TAPMessageEntity in entities as MutableList<TAPMessageEntity>) {
                val sharedMediaModel: TAPMessageModel = TAPMessageModel.fromMessageEntity(entity)
                chatProfileActivity.vm!!.addSharedMedia(sharedMediaModel)
                chatProfileActivity.vm!!.sharedMediaAdapterItems.add(TapChatProfileItemModel(sharedMediaModel))
            }

            // The created value of the last stored item becomes the cursor for the next
            // getRoomMedias call.
            chatProfileActivity.vm!!.lastSharedMediaTimestamp = chatProfileActivity.vm!!.sharedMedias[chatProfileActivity.vm!!.sharedMedias.size - 1].created
            chatProfileActivity.vm!!.isLoadingSharedMedia = false
            chatProfileActivity.runOnUiThread {
            }
        }.start()
    }
}
