package com.garmevo.sw

import android.net.Uri
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.wire.SignUpRequest

/**
 * Other users of the backend stand-in, each through its own client calls: the first of [others]
 * makes the workspace [name] and the rest join it by invite; then the app's user, on Home, joins
 * it from Settings by pasting the invite link, which makes it the active workspace.
 */
fun AppStart.joinWorkspace(name: String, vararg others: String): AppStart {
    val store = backend.store
    val auths = others.map { fullName ->
        val email = fullName.lowercase().replace(' ', '.') + "@example.com"
        "Token " + store.signUp(SignUpRequest(username = email, password = "password1", full_name = fullName)).access_token
    }
    val created = store.createWorkspace(store.caller(auths[0], null), CreateWorkspaceRequest(name = name))
    val token = store.issueInviteToken(store.caller(auths[0], created.user_account_id), created.id).first
    auths.drop(1).forEach { store.joinByInvite(store.caller(it, null), token) }
    val link = "aldanex://${backend.host}:${backend.grpcPort}/workspace-token?name=${Uri.encode(name)}&token=$token"
    return tap("Settings").tap("Active workspace").tap("Join a workspace").tap("Paste invite link")
        .type("Paste invite link", link).tap("Join")
}
