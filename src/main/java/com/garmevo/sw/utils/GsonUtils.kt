/*
 * Holds one app-wide Gson, created lazily on first use, that writes indented JSON.
 */
package com.garmevo.sw.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {
    val GSON: Gson by lazy {
        GsonBuilder()
            .setPrettyPrinting()
            .create()
    }
}
