/*
 * Supplies a new UUID string on each call.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.common.UUID

object DefaultUuidProvider : UuidProvider {
    override fun nextUuid(): String = UUID().toString()
}
