/*
 * Provides a lazily created ConversationSource. setup stores a factory that builds
 * ConversationSourceImpl from the given context, scope provider, router and metrics, plus
 * RandomIdProvider, and the first read of conversationSource runs that factory.
 */
package com.garmevo.sw.model.sources

import android.content.Context

import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.util.MetricUtil

object ConversationSourceConfig {

    lateinit var provider: () -> ConversationSource

    /**
     * The lazy value keeps the first instance, so calling setup again later does not replace it.
     * Reading this before setup fails because provider is lateinit.
     */
    val conversationSource: ConversationSource by lazy { provider() }

    fun setup(
        context: Context,
        scopeProvider: ScopeProvider,
        routerService: AldanexRouter,
        metricUtil: MetricUtil,
    ) {

        provider = {
            ConversationSourceImpl(context, scopeProvider, RandomIdProvider, routerService, metricUtil)
        }
    }

}
