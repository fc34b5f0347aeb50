package com.garmevo.sw

import android.net.Uri
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.wire.Package
import com.aldanex.wire.SignUpRequest
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.TrackingSessionDto
import com.aldanex.wire.TrackingViewerDto
import com.garmevo.backend.BackendStore
import com.garmevo.somewearshared.core.util.CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate
import com.mapbox.mapboxsdk.geometry.LatLng
import okio.ByteString.Companion.toByteString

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

/** Bob Lee, another user of the backend stand-in (no workspace), through his own client calls. */
fun AppStart.bob(): BackendStore.Caller =
    backend.store.run { caller("Bearer " + signUp(SignUpRequest(username = "bob@example.com", password = "password1", full_name = "Bob Lee")).access_token, null) }

/**
 * Bob shares his location at [at] with Ada, on her map: the People list (the map's options) syncs
 * it, where [inPeople] sees it, and his next fix follows.
 */
fun AppStart.bobSharesHisLocation(at: LatLng, inPeople: (AppStart) -> Unit = {}): AppStart {
    val store = backend.store
    val bob = bob()
    val (latitude, longitude) = degreeMinuteDtoFromDecimalCoordinate(at.latitude) to degreeMinuteDtoFromDecimalCoordinate(at.longitude)
    val session = TrackingSessionDto(latitude = latitude, longitude = longitude, viewers = listOf(TrackingViewerDto(email = "ada@example.com")))
    store.sendPackage(bob, Package(type = Package.PackageType.TrackingSession, data_ = session.encode().toByteString()))
    tap("Options Cog").tap("People").also(inPeople).back()
    val fix = TrackingLocationDto(latitude = latitude, longitude = longitude, timestamp = (System.currentTimeMillis() / 1000).toInt())
    store.sendPackage(bob, Package(type = Package.PackageType.TrackingLocation, data_ = fix.encode().toByteString()))
    settle()
    return this
}
