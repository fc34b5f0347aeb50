/*
 * Picker view model that completes with the chosen RealmId and holds the rows shown.
 */
package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.util.CommonListFlow
import com.garmevo.somewearshared.util.CompletingViewModel
import com.garmevo.somewearshared.util.commonListFlow

class WorkspaceContactPickerViewModel : CompletingViewModel<RealmId>() {
    init {
        onCreate()
    }

    /**
     * The coordinator emits a fresh sorted list here on each database change.
     */
    val items: CommonListFlow<WorkspaceContactPickerItem> = commonListFlow()
}
