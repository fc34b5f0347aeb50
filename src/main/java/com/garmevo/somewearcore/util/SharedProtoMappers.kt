package com.garmevo.somewearcore.util

import com.google.protobuf.InvalidProtocolBufferException
import com.aldanex.gen.StyleProto
import com.aldanex.gen.UserProto
import com.aldanex.wire.StyleSettings
import com.aldanex.wire.WorkspaceResponse

/**
 * Converts shared user workspace wire output to the generated platform proto bridge.
 */
fun WorkspaceResponse.toPlatformProto(): UserProto.WorkspaceResponse =
    UserProto.WorkspaceResponse.parseFrom(encode())

/**
 * Converts the shared canonical style-settings wire model to the generated platform proto shape.
 */
@Throws(InvalidProtocolBufferException::class)
fun StyleSettings.toPlatformProto(): StyleProto.StyleSettings =
    StyleProto.StyleSettings.parseFrom(encode())
