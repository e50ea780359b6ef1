// Stand-in for com.esafirm.rxdownloader (not served): enqueues a DownloadManager request into the
// public Downloads folder and emits the local file path when the download completes.
package com.esafirm.rxdownloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import io.reactivex.Observable

/**
 * Enqueues the download as soon as download() is called, not on subscribe. Each subscriber
 * registers its own completion receiver, which skips other download ids, emits the local path or
 * an error, and is unregistered once the stream ends or is disposed.
 */
class RxDownloader(private val context: Context) {

    fun download(url: String, filename: String, mimeType: String, showCompletedNotification: Boolean): Observable<String> {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(filename)
            .setMimeType(mimeType)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            .setNotificationVisibility(
                if (showCompletedNotification) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else DownloadManager.Request.VISIBILITY_VISIBLE
            )
        val downloadId = manager.enqueue(request)
        return Observable.create { emitter ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return
                    manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                            emitter.onNext(Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).path!!)
                            emitter.onComplete()
                        } else {
                            emitter.onError(IllegalStateException("Download failed: $filename"))
                        }
                    }
                }
            }
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            emitter.setCancellable { context.unregisterReceiver(receiver) }
        }
    }
}
