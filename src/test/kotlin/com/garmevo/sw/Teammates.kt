package com.garmevo.sw

import android.net.Uri
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.wire.SignUpRequest
import com.garmevo.backend.BackendStore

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

/** Ann's workspace, Alpha Team, with Bea and Cal in it, made through the backend stand-in's API; gives each there by first name. */
fun AppStart.team(): Map<String, BackendStore.Caller> {
    val store = backend.store
    fun user(name: String) =
        "Token " + store.signUp(SignUpRequest(username = "${name.substringBefore(' ').lowercase()}@example.com", password = "password1", full_name = name)).access_token
    val ann = user("Ann Lee")
    val workspace = store.createWorkspace(store.caller(ann, null), CreateWorkspaceRequest(name = "Alpha Team"))
    val invite = store.issueInviteToken(store.caller(ann, workspace.user_account_id), workspace.id).first
    return mapOf("Ann" to store.caller(ann, workspace.user_account_id)) + listOf("Bea Moss", "Cal Ruiz").associate { name ->
        val token = user(name)
        name.substringBefore(' ') to store.caller(token, store.joinByInvite(store.caller(token, null), invite).workspace!!.user_account_id)
    }
}
