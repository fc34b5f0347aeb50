package com.garmevo.sw

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import org.robolectric.Robolectric

/**
 * The host's documents provider, a host part: it keeps the documents the user picks in the host's
 * document picker ([AppStart.pick]) and serves each one's name, size and bytes to the app.
 */
class HostDocuments : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(context!!, uri).length())) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(context!!, uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private const val AUTHORITY = "com.android.externalstorage.documents"

        private fun file(context: Context, uri: Uri) = File(context.dataDir, "host-documents/${uri.lastPathSegment}")

        /** Keeps a document the user picked, [name] holding [bytes], and gives its URI. */
        fun add(context: Context, name: String, bytes: ByteArray): Uri {
            Robolectric.setupContentProvider(HostDocuments::class.java, AUTHORITY)
            val uri = Uri.parse("content://$AUTHORITY/document/${Uri.encode(name)}")
            file(context, uri).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            return uri
        }
    }
}
