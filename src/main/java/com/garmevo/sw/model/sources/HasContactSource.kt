package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [ContactSource] to use.
 */
interface HasContactSource {
    /**
     * This reads the shared config on every access. Implementers may override it.
     */
    val contactSource: ContactSource
        get() = ContactSourceConfig.contactSource
}
