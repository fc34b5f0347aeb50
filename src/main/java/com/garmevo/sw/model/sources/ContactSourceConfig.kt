/*
 * Holds a lazily built ContactSource whose factory must be installed by setup before contactSource
 * is first read.
 */
package com.garmevo.sw.model.sources

import android.content.Context

object ContactSourceConfig {

    lateinit var provider: () -> ContactSource

    /**
     * The first read runs provider once and caches the result, so a later setup call has no
     * effect. Reading this before setup fails because provider is lateinit.
     */
    val contactSource: ContactSource by lazy { provider() }

    fun setup(context: Context) {

        provider = { ContactSourceImpl(context) }
    }

}
