/*
 * Adapts the shared Gson instance to the debug tools' serializer interface, turning any object
 * into JSON text.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.sw.utils.GsonUtils

internal class GsonSerializer : DebugTools.Serializer {
    override fun serialize(obj: Any): String = GsonUtils.GSON.toJson(obj)
}
