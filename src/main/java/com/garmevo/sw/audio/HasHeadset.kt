/*
 * Gives implementers default access to the shared Headset instance through its companion.
 */
package com.garmevo.sw.audio

interface HasHeadset {

    val headset: com.garmevo.sw.audio.Headset
        get() = com.garmevo.sw.audio.Headset.instance
}
