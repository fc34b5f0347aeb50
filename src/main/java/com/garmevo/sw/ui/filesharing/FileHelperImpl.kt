package com.garmevo.sw.ui.filesharing

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

class FileHelperImpl : FileHelper {

    override fun getFileSizeFromUri(context: Context, uri: Uri): Long? =
        queryColumn(context, uri, OpenableColumns.SIZE) { cursor, index -> cursor.getLong(index) }

    override fun getFileName(context: Context, uri: Uri): String? =
        queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) { cursor, index -> cursor.getString(index) }

    /**
     * Copies the content into the cache directory under its display name (or the uri's last segment).
     */
    override fun copyContentUriToFile(context: Context, uri: Uri): File {
        val name = getFileName(context, uri) ?: uri.lastPathSegment ?: "upload"
        val file = File(context.cacheDir, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    // The column of the first row, or null when there is no row or the value is null
    private fun <T> queryColumn(
        context: Context,
        uri: Uri,
        column: String,
        read: (Cursor, Int) -> T
    ): T? = context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(column)
        if (cursor.moveToFirst() && index >= 0 && !cursor.isNull(index)) read(cursor, index) else null
    }
}
