/*
 * Map destination listing the contact ids to jump to; destinationId defaults to an empty string.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.ui.contact.ContactId

data class JumpToUsersDestination(
  override val destinationId: String = "",
  val contactIds: List<ContactId>,
) : MapSceneDestination
