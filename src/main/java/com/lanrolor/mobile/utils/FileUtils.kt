package com.lanrolor.mobile.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

class FileUtils {
    companion object {
        /**
         * Copies the content behind uri into the cache directory under its display name and returns
         * that file, or null when there is no uri or its content cannot be opened.
         */
        fun getFileFromURI(ctx: Context, uri: Uri?): File? {
            if (uri == null) return null
            var name = "upload_" + System.currentTimeMillis()
            ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = File(it.getString(0)).name
            }
            val input = ctx.contentResolver.openInputStream(uri) ?: return null
            val file = File(ctx.cacheDir, name)
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            return file
        }
    }
}
