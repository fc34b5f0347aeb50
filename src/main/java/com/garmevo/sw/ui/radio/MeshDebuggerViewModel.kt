/*
 * Holds the debugger's node list in a BehaviorSubject that starts empty, and calls onCreate when
 * constructed.
 */
package com.garmevo.sw.ui.radio

import com.garmevo.somewearui.internal.util.LifecycleViewModel

import io.reactivex.subjects.BehaviorSubject

class MeshDebuggerViewModel : LifecycleViewModel() {

    val nodeList = BehaviorSubject.createDefault(listOf<MeshDebuggerCoordinator.MeshNodeItem>())

    init {
        onCreate()
    }
}
