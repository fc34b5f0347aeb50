/*
 * Kinds of push-to-talk button events that the headset class forwards to its subscribers.
 */
package com.garmevo.somewearcore.bluetoothheadset

enum class PushToTalkControllerEvent {
    PushToTalkDidStart,
    PushToTalkDidEnd,
    UnrecognizedEvent
}
