/*
 * Replace provider before the first userSource access, because lazy keeps one instance.
 */
package com.garmevo.sw.model.sources

object UserSourceConfig {
    var provider: () -> UserSource = { UserSourceImpl() }
    val userSource: UserSource by lazy {
        provider()
    }
}
