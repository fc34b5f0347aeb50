package com.garmevo.sw.model.sources

import java.util.Date

/**
 * A class that represents an SOS alarm sent by the non-current user.
 *
 * @param senderRealmId The realm ID of the sender.
 * @param senderFullName The full name of the sender that can be displayed to the user.
 * @param dateSent The date the SOS alarm was sent.
 */
data class SosAlarmMessage(
  val senderRealmId: String,
  val senderFullName: String,
  val dateSent: Date,
)
