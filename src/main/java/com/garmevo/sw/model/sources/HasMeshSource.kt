package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [MeshSource] to use.
 */
interface HasMeshSource {
    /**
     * This reads the shared instance on every access. Implementers may override it.
     */
    val meshSource: MeshSource
        get() = MeshSource.meshSource
}
