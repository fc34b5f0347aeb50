/*
 * An image location, given either as an integer id or a string path.
 */
package com.garmevo.somewearshared.core.api

sealed class FirmwareImagePath {
    data class Resource(val id: Int) : FirmwareImagePath()
    data class Uri(val path: String) : FirmwareImagePath()
}
