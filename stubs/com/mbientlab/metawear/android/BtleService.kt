// Stand-in for the mbientlab MetaWear SDK's Android service (served by no registry), written from
// its caller sw/utils/ble/MetaWearMotionService.kt, which binds it. Plain: its binder hands out a
// stand-in board (MetaWearBoard.kt) for the device.
package com.mbientlab.metawear.android

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.mbientlab.metawear.MetaWearBoard

class BtleService : Service() {
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder

    class LocalBinder : Binder() {
        fun getMetaWearBoard(device: BluetoothDevice) = MetaWearBoard(device)
    }
}
