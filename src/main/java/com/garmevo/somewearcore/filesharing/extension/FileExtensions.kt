
/*
 * Looks up a file's MIME type through Android's MimeTypeMap, using the lowercased text after the
 * last dot in its path.
 */
package com.garmevo.somewearcore.filesharing.extension

import android.webkit.MimeTypeMap
import java.io.File
import kotlin.text.substringAfterLast

fun File.getMimeType(): String? {
    var type: String? = null
    // With no dot the extension is empty, so the lookup is skipped and null is returned;
    // report.PDF is looked up as pdf.
    val extension = path.substringAfterLast('.', "")
    if (extension.isNotEmpty()) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension.lowercase()
        )
    }
    return type
}
