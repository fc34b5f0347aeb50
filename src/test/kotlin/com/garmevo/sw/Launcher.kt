package com.garmevo.sw

import org.junit.Test
import org.junit.runner.RunWith

/**
 * Starts the app as its users start it, under Robolectric, and prints the first screen:
 * `mvn -B -q test -Dtest=Launcher`.
 */
@RunWith(AppProcessRunner::class)
class Launcher {
    @Test
    fun start() {
        val screen = AppStart().start().screen()
        println("Screen: " + screen.first())
        screen.drop(1).forEach { println("  $it") }
    }
}
