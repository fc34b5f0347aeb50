/*
 * Gives implementers a default property returning MediaSource.instance on each read.
 */
package com.garmevo.somewearcore.api

interface HasMediaSource {
    val mediaSource get() = MediaSource.instance

}
