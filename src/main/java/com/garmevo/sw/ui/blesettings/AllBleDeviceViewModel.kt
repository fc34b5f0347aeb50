/*
 * Holds the Bluetooth device screen's state as BehaviorSubjects, each seeded with an empty section
 * or a "--" placeholder so new subscribers get a value at once. The init block calls
 * LifecycleViewModel's onCreate during construction.
 */
package com.garmevo.sw.ui.blesettings

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.Section

import io.reactivex.subjects.BehaviorSubject

class AllBleDeviceViewModel: LifecycleViewModel(){
    val sections = BehaviorSubject.createDefault<List<Section>>(emptyList())
    val helpSection = BehaviorSubject.createDefault<BleDeviceHelpSection>(BleDeviceHelpSection.empty())
    val previouslyBondedDeviceSection = BehaviorSubject.createDefault<BleDeviceSection>(BleDeviceSection.empty())
    val discoveredDeviceSection = BehaviorSubject.createDefault<BleDeviceSection>(BleDeviceSection.empty())

    val heartRateText = BehaviorSubject.createDefault<String>("--")
    val altitudeText = BehaviorSubject.createDefault<String>("--")

    init {
        onCreate()
    }
}
