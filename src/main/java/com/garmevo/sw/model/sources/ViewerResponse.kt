/*
 * Copies a tracking viewer's id, phone number and email onto a user response builder, leaving its
 * other fields unchanged.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.TrackingSessionProto
import com.aldanex.gen.UserProto

private fun UserProto.UserResponse.Builder.setViewerResponseFields(viewerResponse: TrackingSessionProto.TrackingViewerResponse) {
    id = (viewerResponse.id)
    phoneNumber = (viewerResponse.phoneNumber)
    email = (viewerResponse.email)
}
