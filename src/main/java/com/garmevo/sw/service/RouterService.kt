/*
 * Unwraps anonymous router payloads: other payloads pass through unchanged, and a payload that
 * fails to deanonymize becomes null.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.sw.model.mappers.deanonymize

fun RouterPayload.deanonymizeIfNeeded(): RouterPayload? {
    val anonymous = (payload as? AnonymousPayload) ?: return this
    return anonymous.deanonymize()
        ?.let { copy(payload = it) }
}
