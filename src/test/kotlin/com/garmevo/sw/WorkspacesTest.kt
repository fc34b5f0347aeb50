/*
 * One user's path through workspaces: joining by a pasted invite link after two refused attempts,
 * switching back to Personal, then copying the team's invite link. Another account's invite is
 * made through the backend store's API before any navigation. The copied link is used by a third
 * account through the store, to show the link carries a working token.
 */
package com.garmevo.sw

import android.content.ClipboardManager
import android.net.Uri
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.wire.SignUpRequest
import com.garmevo.sw.workspace.WorkspacesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class WorkspacesTest {
    @Test
    fun aUserJoinsAWorkspaceByPastedLinkSwitchesBackAndInvitesAnother() {
        val start = AppStart().home()
        val link = adminsInviteLink(start, "Alpha Team")

        start.tap("Settings")
        // Before joining, the active workspace reads "Personal".
        assertShows(start, "Active workspace", "Personal")
        start.tap("Active workspace")
        assertEquals(WorkspacesActivity::class.java.name, start.screen().first())
        start.tap("Join a workspace")
        // Join opens the camera first, and its failure message shows here.
        assertShows(start, "The camera could not be started.")

        // "hello" is not a link at all, so it fails before any token check.
        start.tap("Paste invite link").type("Paste invite link", "hello").tap("Join")
        assertShows(start, "Paste a valid invite link.")
        // replaceAfter keeps everything up to "token=" and swaps the token. "...&token=abc"
        // becomes "...&token=unknown", so the link is well formed but the backend refuses the
        // invite.
        start.tap("Try Again").type("Paste invite link", link.replaceAfter("token=", "unknown")).tap("Join")
        assertShows(start, "This invite is not valid.")
        start.tap("Try Again").type("Paste invite link", link).tap("Join")
        // "Try Again" returns to the paste field; the unchanged link joins.
        assertShows(start, "Joined Alpha Team")
        start.tap("Settings")
        assertShows(start, "Alpha Team")

        // Making Personal active must remove the team's name from Settings.
        start.tap("Active workspace").tap("Personal").tap("Make active").tap("Settings")
        assertShows(start, "Personal")
        assertTrue(start.screen().toString(), "Alpha Team" !in start.screen())

        start.tap("Active workspace").tap("Alpha Team").tap("Invite").tap("Copy link")
        // Reads the link that "Copy link" put on the clipboard as plain text.
        val copied = start.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        val store = start.backend.store
        val third = store.signUp(SignUpRequest(username = "cy@example.com", password = "password1", full_name = "Cy Lee"))
        // Only the token query parameter is taken from the copied link; joining with it as a new
        // account must give the team's workspace.
        val joined = store.joinByInvite(store.caller("Token ${third.access_token}", null), Uri.parse(copied).getQueryParameter("token")!!)
        assertEquals("Alpha Team", joined.workspace?.name)
    }

    /** Another user, an admin, makes a workspace and its invite link through the backend stand-in's API. */
    private fun adminsInviteLink(start: AppStart, workspace: String): String {
        val store = start.backend.store
        val auth = "Token " + store.signUp(SignUpRequest(username = "admin@example.com", password = "password1", full_name = "Ann Admin")).access_token
        // The admin's caller has no workspace for creating; issuing the invite needs the new
        // workspace's user account id.
        val created = store.createWorkspace(store.caller(auth, null), CreateWorkspaceRequest(name = workspace))
        val token = store.issueInviteToken(store.caller(auth, created.user_account_id), created.id).first
        // The link has the same shape joinWorkspace builds: backend host and port, URL-encoded
        // name and the token.
        return "aldanex://${start.backend.host}:${start.backend.grpcPort}/workspace-token?name=${Uri.encode(workspace)}&token=$token"
    }

    private fun assertShows(start: AppStart, vararg texts: String) {
        val screen = start.screen()
        texts.forEach { assertTrue("$it not on $screen", it in screen) }
    }
}
