/*
 * Media button gestures that can be chosen to act as the PTT trigger.
 */
package com.garmevo.sw.audio

enum class MediaPttButton {
    VolumeDownLongPress,
    PlayButtonTap
}
