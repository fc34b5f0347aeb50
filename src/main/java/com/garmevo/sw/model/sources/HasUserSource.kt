package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [UserSource] to use.
 */
interface HasUserSource {
    /**
     * This reads the shared config on every access. Implementers may override it.
     */
    val userSource: UserSource
        get() = UserSourceConfig.userSource
}
