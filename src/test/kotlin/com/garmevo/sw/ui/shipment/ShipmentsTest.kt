/*
 * Signs a new user up through the app's screens, joins a workspace, turns on shipment collection
 * in the debug menu and sends a workspace message. It then checks that the Shipments debug screen
 * lists that message as delivered over cellular, and that tapping it opens CheckpointActivity with
 * its checkpoints.
 */
package com.garmevo.sw.ui.shipment

import com.aldanex.wire.FeatureInfo
import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.joinWorkspace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class ShipmentsTest {
    @Test
    fun aSentMessageShowsInShipmentsAndItsCheckpointsOpen() {
        val start = AppStart().start()
        // An internal user (a treatment the backend grants) has the debug menu.
        start.backend.store.features[FeatureInfo.FeatureName.Internal] = true
        start.signUp("Ada", "Park", "ada.park@example.com", "password1").tap("Skip")
            .joinWorkspace("Alpha Team", "Bea Lund")
            .tap("Settings").tap("Show Debug Menu", times = 3).tap("Collect shipments").back()

        start.tap("Messages").tap("Alpha Team").type("Message", "Meet at the ridge").tap("Send").back()
        start.tap("Settings").tap("Show Debug Menu", times = 3).tap("Shipments")
        val shipments = start.screen()
        assertTrue(shipments.toString(), "Meet at the ridge" in shipments && "Delivered (Cellular)" in shipments)
        assertTrue(shipments.toString(), shipments.any { it.startsWith("To: Alpha Team, ") })

        start.tap("Meet at the ridge")
        val checkpoints = start.screen()
        // The first entry of screen() is the activity's class name, and the shown texts follow it.
        assertEquals(CheckpointActivity::class.java.name, checkpoints.first())
        assertTrue(checkpoints.toString(), listOf("Connecting", "Delivered", "Cellular").all { it in checkpoints })
    }
}
