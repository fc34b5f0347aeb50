/*
 * Lazily builds one RouteSource. setup must assign provider before source is first read, because
 * provider is lateinit. Later changes to provider don't affect a source that has already been
 * built.
 */
package com.garmevo.sw.model.sources

import android.content.Context

object RouteSourceConfig {
    lateinit var provider: () -> RouteSource

    val source: RouteSource by lazy { provider() }

    fun setup(context: Context) {
        provider = { RouteSourceImpl(context) }
    }
}
