package com.garmevo.sw.model.mappers

import com.aldanex.gen.UserProto
import com.garmevo.sw.model.entities.Contact

object ContactMapper {
    /**
     * Protobuf setters throw on null, so a missing id or phone is sent as an empty string.
     */
    fun userResponseFromContact(contact: Contact): UserProto.UserResponse {
        return UserProto.UserResponse.newBuilder()
            .setId(contact.userAccountId ?: "")
            .setEmail(contact.email)
            .setPhoneNumber(contact.phoneNumber?.value ?: "")
            .setType(contact.identityType)
            .build()
    }
}
