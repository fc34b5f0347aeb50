/*
 * Runs the whole app against its backend with a workspace that holds the signed-in user and two
 * other members, and drives screens by their visible text. The first test finds the group's member
 * button by its count, "2", and checks that tapping it opens the member list with both names. The
 * second sends a message so the group row shows it, then checks that a long press on that row
 * starts no selection.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.joinWorkspace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class MessagesTest {
    @Test
    fun theGroupsMembersButtonCountsTheMembersItLists() {
        val start = AppStart().home().joinWorkspace("Alpha Team", "Bea Lund", "Cy Lee")

        start.tap("Messages").tap("Alpha Team")
        assertTrue(start.screen().toString(), "2" in start.screen())
        start.tap("2")
        val screen = start.screen()
        // The first entry of screen() is the top activity's class name, and the visible texts
        // follow it.
        assertEquals(GroupMembersActivity::class.java.name, screen.first())
        assertEquals(listOf("Bea Lund", "Cy Lee"), screen.filter { it == "Bea Lund" || it == "Cy Lee" })
    }

    @Test
    fun aLongPressOnTheGroupConversationSelectsNothingToDelete() {
        val start = AppStart().home().joinWorkspace("Alpha Team", "Bea Lund", "Cy Lee")

        // back() leaves the conversation, so the list row showing the new message is on screen.
        start.tap("Messages").tap("Alpha Team").type("Message", "Hello team").tap("Send").back()
        assertTrue(start.screen().toString(), "Hello team" in start.screen())
        start.tap("Alpha Team", long = true)
        assertFalse(start.screen().toString(), "1 selected" in start.screen())
    }
}
