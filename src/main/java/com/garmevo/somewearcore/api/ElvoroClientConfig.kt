/*
 * Holds the provider behind a Singleton of ElvoroClient; setup must run before instanceProvider is
 * read, because the lateinit property throws until setup stores a lambda building
 * ElvoroClientImpl.
 */
package com.garmevo.somewearcore.api

import android.content.Context
import com.garmevo.somewearcore.common.ElvoroClient
import com.garmevo.somewearcore.internal.service.ElvoroClientImpl
import com.garmevo.somewearcore.util.Singleton

interface ElvoroClientConfig {

    companion object : Singleton<ElvoroClient>() {
        override lateinit var instanceProvider: () -> ElvoroClient

        fun setup(context: Context) {
            instanceProvider = { ElvoroClientImpl(context) }
        }
    }
}
