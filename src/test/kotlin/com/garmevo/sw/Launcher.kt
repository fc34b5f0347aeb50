package com.garmevo.sw

import org.junit.Test
import org.junit.runner.RunWith

/**
 * Starts the app as its users start it, under Robolectric, and prints the first screen:
 * `mvn -B -q test -Dtest=Launcher` (`-Dhotspot=usb` or `-Dhotspot=node` with a device plugged in, `-Dble=...` with devices near over Bluetooth LE).
 */
@RunWith(AppProcessRunner::class)
class Launcher {
    @Test
    fun start() {
        val start = AppStart().start()
        val screen = start.screen()
        println("Screen: " + screen.first())
        screen.drop(1).forEach { println("  $it") }
        start.nearby.forEach { println("Near over Bluetooth LE: ${it.name}" + if (it.connected) ", connected" else "") }
        start.hotspot?.let { println("Plugged in over USB: hotspot ${it.serial}, IMEI ${it.imei}" + if (it.connected) ", connected" else "") }
    }
}
