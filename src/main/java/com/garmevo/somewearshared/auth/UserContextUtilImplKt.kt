@file:JvmName("UserContextUtilImplKt")

package com.garmevo.somewearshared.auth

import com.aldanex.wire.WorkspaceResponse

/**
 * A workspace with an empty id, such as a default one, counts as personal.
 */
fun WorkspaceResponse.isPersonal() = id.isEmpty()
