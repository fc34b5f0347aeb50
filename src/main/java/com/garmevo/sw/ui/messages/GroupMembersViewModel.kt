/*
 * Holds the group member list as a BehaviorSubject that starts empty, and starts its lifecycle on
 * construction.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import io.reactivex.subjects.BehaviorSubject

class GroupMembersViewModel : LifecycleViewModel() {
    val items = BehaviorSubject.createDefault<List<GroupMemberItem>>(emptyList<GroupMemberItem>())

    init {
        onCreate()
    }
}
