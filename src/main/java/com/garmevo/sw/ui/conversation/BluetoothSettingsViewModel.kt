/*
 * Holds the Bluetooth device list in a BehaviorSubject that starts empty, so each new subscriber
 * gets the current list at once.
 */
package com.garmevo.sw.ui.conversation

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections

class BluetoothSettingsViewModel: LifecycleViewModel() {

    val items: BehaviorSubject<List<BluetoothDeviceItem>> =
        BehaviorSubject.createDefault(
            Collections.emptyList()
        )

    init {
        onCreate()
    }
}
