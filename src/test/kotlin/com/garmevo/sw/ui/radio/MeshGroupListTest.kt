package com.garmevo.sw.ui.radio

import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.Hotspot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class MeshGroupListTest {
    @Test
    fun theMeshPillOnMessagesOpensTheGroupList() {
        val node = Hotspot.node()
        val start = AppStart(node).start()
        start.backend.activateDevicePlan(node.imei)
        start.signUp("Ada", "Park", "ada.park@example.com", "password1")
        while ("Next" in start.screen()) start.tap("Next")
        val screen = start.tap("Done").tap("Mesh Radio").screen()
        assertEquals(MeshGroupListActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), "In range" in screen)
    }
}
