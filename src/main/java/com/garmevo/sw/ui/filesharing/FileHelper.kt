package com.garmevo.sw.ui.filesharing

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Reads a picked file's size and name from the content resolver and copies it into the app's cache,
 * where the upload reads it.
 */
interface FileHelper {
    fun getFileSizeFromUri(context: Context, uri: Uri): Long?
    fun getFileName(context: Context, uri: Uri): String?
    fun copyContentUriToFile(context: Context, uri: Uri): File
}

/**
 * Renames the file to [name] in its directory. Returns the renamed file, or null when the rename fails.
 */
fun File.renameTo(name: String): File? {
    val target = File(parentFile, name)
    return if (renameTo(target)) target else null
}
