/*
 * Keeps the follower screen's selected item ids and its section list in behavior subjects that
 * both start empty, and treats any non-empty selection as multi-select mode.
 */
package com.garmevo.sw.viewmodels.sharing

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.BaseSection
import io.reactivex.subjects.BehaviorSubject

class PersonalTrackingFollowerViewModel : LifecycleViewModel() {

    val selectedFollowerItemIdsInMultiSelectMode: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(setOf())
    val sections: BehaviorSubject<List<BaseSection>> = BehaviorSubject.createDefault(listOf())

    init {
        onCreate()
    }

    fun isInMultiSelectMode(): Boolean {
        // The value is non-null while the subject has neither completed nor errored, and the empty
        // default set covers a fresh instance.
        return selectedFollowerItemIdsInMultiSelectMode.value!!.isNotEmpty()
    }
}
