/*
 * Gives implementers an altimeter property that returns Altimeter.instance.
 */
package com.garmevo.sw.model.entities

interface HasAltimeter {
    val altimeter get() = Altimeter.instance
}
