/*
 * Gives an untyped flow a Boolean view: each collect re-collects the upstream through
 * SettingsListMapCollector.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SettingsListMappedFlow(private val flow: Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SettingsListMapCollector(collector))
    }
}
