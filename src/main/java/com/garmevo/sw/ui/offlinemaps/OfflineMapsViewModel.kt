/*
 * Keeps the offline maps screen state in flows: the list section, which starts with no entries,
 * and an isEmpty flag that starts false. It also holds an actions callback, and its init calls
 * CompletingViewModel's onCreate as soon as it is constructed.
 */
package com.garmevo.sw.ui.offlinemaps

import com.garmevo.somewearshared.util.CompletingViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class OfflineMapsViewModel : CompletingViewModel<OfflineMapsCoordinator.Result>() {

    val section: MutableStateFlow<OfflineMapsSection> = MutableStateFlow(OfflineMapsSection(emptyList()))
    val isEmpty = MutableStateFlow(false)
    var actions: (suspend (OfflineMapsActivity.Action) -> Unit)? = null
    init {
        onCreate()
    }
}
