/*
 * Flat kinds of hotspot owner, parsed from their exact constant names.
 */
package com.garmevo.somewearshared.core.api

enum class HotspotIdType {
    Irrelevant,
    Mine,
    OtherUser,
    UnknownUser;
    companion object {
        fun build(value: String) = valueOf(value)
    }
}
