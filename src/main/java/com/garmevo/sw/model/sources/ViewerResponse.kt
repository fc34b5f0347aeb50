package com.garmevo.sw.model.sources

import com.aldanex.gen.TrackingSessionProto
import com.aldanex.gen.UserProto

/**
 * Copies only id, phone number and email; other fields keep their builder values.
 */
private fun UserProto.UserResponse.Builder.setViewerResponseFields(v: TrackingSessionProto.TrackingViewerResponse) {
    id = (v.id)
    phoneNumber = (v.phoneNumber)
    email = (v.email)
}
