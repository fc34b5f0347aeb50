package com.garmevo.somewearshared.core.internal.util.emulator

import com.aldanex.wire.Package
import com.aldanex.wire.PackageList
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.Iridium

fun Iridium.IridiumEvent.name(): String {
    return when (this) {
        Iridium.IridiumEvent.IridiumRingAlert -> "Ring Alert"
        Iridium.IridiumEvent.IridiumMailboxTimer -> "Mailbox Timer"
        Iridium.IridiumEvent.IridiumMtQueued -> "Mt Queue"
    }
}

/**
 * True when this list, encoded as a PackageList, is under 325 bytes.
 */
fun List<Package>.packageFits(newPackage: Package): Boolean {
    val plist = PackageList(this)
    val encoded = plist.encode()
    return encoded.size < 325
}
