/*
 * Names SOS event kinds: none, an alarm, or its cancellation.
 */
package com.garmevo.sw.model.entities.message

enum class SosEventType {
    None,
    Alarm,
    Cancel
}
