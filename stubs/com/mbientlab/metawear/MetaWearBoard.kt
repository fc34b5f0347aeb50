// Stand-in for the mbientlab MetaWear SDK (served by no registry), written from its caller
// sw/utils/ble/MetaWearMotionService.kt; its tasks are the served bolts Task. A sensor board is a
// device: this stand-in speaks no MetaWear protocol. Connecting marks the board connected (the BLE
// link and bond are the app's own, to the board's Bluetooth side that the host plays); its one
// module, the barometer (see BarometerBosch), makes its own readings and streams them through the
// routes the app adds, until the board disconnects or is torn down.
package com.mbientlab.metawear

import android.bluetooth.BluetoothDevice
import bolts.Task
import com.mbientlab.metawear.module.BarometerBosch

class MetaWearBoard internal constructor(device: BluetoothDevice) {
    private val barometer = BarometerBosch()

    @Volatile
    var isConnected = false
        private set

    fun connectAsync(): Task<Void> {
        isConnected = true
        return Task.forResult(null)
    }

    fun disconnectAsync(): Task<Void> {
        tearDown()
        return Task.forResult(null)
    }

    fun tearDown() {
        isConnected = false
        barometer.stop()
    }

    /** The barometer is the one module the stand-in has. */
    fun <T> getModule(moduleClass: Class<T>): T = moduleClass.cast(barometer)
}

/** Receives the values a data route streams. */
fun interface Subscriber {
    fun apply(data: Data, env: Array<Any>?)
}

interface Data {
    fun <T> value(valueClass: Class<T>): T
}
