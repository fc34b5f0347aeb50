/*
 * The default getter casts the shared instance to OfflineMapsSourceImpl and throws if it is
 * another type.
 */
package com.garmevo.sw.model.sources

interface HasOfflineMapsSource {
    val offlineMapsSource: OfflineMapsSourceImpl
        get() = OfflineMapsSource.instance as OfflineMapsSourceImpl
}
