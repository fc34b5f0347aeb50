package com.garmevo.sw.model.mappers

import com.aldanex.gen.TrackingSessionProto
import com.garmevo.sw.model.entities.Contact

object TrackingMapper {

    fun trackingViewerFromContact(contact: Contact): TrackingSessionProto.TrackingViewerDto {
        return with(TrackingSessionProto.TrackingViewerDto.newBuilder()) {
            // A missing or non-numeric userAccountId becomes 0. Then email and phone identify the
            // viewer instead.
            id = contact.userAccountId?.toLongOrNull() ?: 0
            if (id == 0L) {
                email = contact.email
                phoneNumber = contact.phone
            }
            build()
        }
    }
}
