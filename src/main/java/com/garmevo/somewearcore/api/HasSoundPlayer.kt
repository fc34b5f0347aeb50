/*
 * Gives implementers a default property returning SoundPlayer.instance on each read.
 */
package com.garmevo.somewearcore.api

interface HasSoundPlayer {
    val soundPlayer get() = SoundPlayer.instance

}
