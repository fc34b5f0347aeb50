package com.garmevo.sw.model.entities.message

import com.aldanex.gen.SosMessageProto

/**
 * Only Alarm maps to Alarm; every other type becomes Cancel, never None.
 */
fun SosMessageProto.SosMessageDto.SosMessageType.toSosEventType(): SosEventType = when (this) {
    SosMessageProto.SosMessageDto.SosMessageType.Alarm -> SosEventType.Alarm
    else -> SosEventType.Cancel
}

/**
 * Any value other than SosEventTypeAlarm becomes Cancel.
 */
fun SosMessageProto.SosEventType.toSosEventType(): SosEventType = when (this) {
    SosMessageProto.SosEventType.SosEventTypeAlarm -> SosEventType.Alarm
    else -> SosEventType.Cancel
}
