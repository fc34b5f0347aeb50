/*
 * Shares one Gson instance, built lazily on first access and then reused.
 */
package com.garmevo.somewearcore.tools

import com.google.gson.Gson

object GsonUtil {
    val gson: Gson by lazy { Gson() }
}
