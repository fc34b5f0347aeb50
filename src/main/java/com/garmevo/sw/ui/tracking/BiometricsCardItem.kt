/*
 * Title, account id, optional contact and click callback for a biometrics card.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.contact.ContactId

data class BiometricsCardItem(
    val title: String,
    val userAccountId: String,
    val contactId: ContactId?,
    val onClick: () -> Unit
)
