/*
 * Implementers get the shared SosSource instance through this default getter.
 */
package com.garmevo.sw.model.sources

interface HasSosSource {
    val sosSource: SosSource
        get() = SosSource.instance
}
