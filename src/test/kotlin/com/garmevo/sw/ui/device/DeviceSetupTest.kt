package com.garmevo.sw.ui.device

import com.aldanex.api.v1.wire.CreateResourceAccountRequest
import com.aldanex.wire.IdentityType
import com.aldanex.wire.RegistrationCommand
import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.DeviceSetupActivity
import com.garmevo.sw.Hotspot
import com.garmevo.sw.HotspotBle
import com.garmevo.sw.team
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class DeviceSetupTest {
    @Test
    fun aTeammatesHotspotPairedFromSettingsIsSetUpAsANewWorkspaceResourceThenAsAnExistingOne() {
        val hotspot = Hotspot()
        val start = AppStart(nearby = listOf(HotspotBle(hotspot))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        val team = start.team()
        // The team's generator, its fourth account.
        val generator = start.backend.store.createResourceAccount(team.getValue("Ann"), CreateResourceAccountRequest(name = "Generator")).user!!
        // The hotspot comes registered to Bea; Ann, who runs the team, pairs it.
        hotspot.registration = RegistrationCommand(identity_id = team.getValue("Bea").identity.id.toLong())
        // The hotspot's intro opens beside its setup, in either order: the user goes through it when it is on top.
        fun throughIntroIfShown() {
            if (start.topActivity is HotspotIntroActivity) start.throughIntro()
        }
        fun pair() {
            start.tap("Settings").tap("Pair hardware")
                .waitFor { it.first() == DeviceSetupActivity::class.java.name || it.first() == HotspotIntroActivity::class.java.name }
            throughIntroIfShown()
        }
        start.signIn("ann@example.com", "password1").tap("Skip")
        pair()
        start.waitFor { "Currently assigned to Bea Moss" in it }
        assertTrue(start.screen().toString(), "Currently assigned to Bea Moss" in start.screen())

        start.tap("Resource device").tap("Next").tap("New resource").type("Resource name", "Truck 7").tap("Next")
            .waitFor { "Resource registered" in it }
        assertTrue(start.screen().toString(), "Resource registered" in start.screen())
        val truck = start.backend.store.workspaceAccounts(team.getValue("Ann"), includeSelf = false).responses.single { it.fullName == "Truck 7" }
        assertEquals(truck.identity_id.toLong() to IdentityType.Resource, hotspot.registration.identity_id to hotspot.registration.identity_type)

        // Paired again, the hotspot goes to the generator, the first of the team's resources.
        // The intro, if it opened beneath the setup, is on top once the setup is done.
        start.tap("Return to app")
        throughIntroIfShown()
        pair()
        start.waitFor { "Currently assigned to Truck 7" in it }.tap("Resource device").tap("Next").tap("Existing resource").tap("Next")
            .waitFor { "Resource registered" in it }
        assertEquals(listOf(generator.identity_id.toLong(), generator.local_id.toInt()), listOf(hotspot.registration.identity_id, hotspot.registration.local_id))
    }
}
