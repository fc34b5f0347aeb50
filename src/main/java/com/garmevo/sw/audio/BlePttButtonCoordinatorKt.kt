@file:JvmName("BlePttButtonCoordinatorKt")

package com.garmevo.sw.audio

import com.aldanex.gen.UserProto

/**
 * A workspace counts as personal exactly when its id is empty.
 */
fun UserProto.WorkspaceResponse.isPersonal(): Boolean =
    id.isEmpty()
