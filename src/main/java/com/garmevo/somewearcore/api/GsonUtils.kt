/*
 * Holds one pretty-printing Gson instance, created lazily on first use.
 */
package com.garmevo.somewearcore.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {
    val GSON: Gson by lazy {
        GsonBuilder().setPrettyPrinting().create()
    }
}
