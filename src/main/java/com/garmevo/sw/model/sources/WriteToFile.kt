/*
 * Writes debug data into a per-type folder under the app's cache directory, naming each file by
 * the current time in milliseconds plus the optional suffix.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.internal.service.DebugTools
import java.io.File

internal fun writeDebugFile(impl: ConversationSourceImpl, type: DebugTools.Type, suffix: String?, data: String) {
    val directory = File(impl.context.cacheDir, type.name)
    if (!directory.exists()) {
        directory.mkdirs()
    }

    // A null suffix still leaves the underscore, so the name ends in "_.json".
    val file = File(directory, "${System.currentTimeMillis()}_${suffix ?: ""}.json")
    file.appendText(data)
}
