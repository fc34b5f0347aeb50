package com.garmevo.sw.utils

import com.garmevo.sw.model.entities.Contact

/**
 * Returns the trimmed name, or the trimmed active contact info when the name is blank.
 */
fun Contact.formattedDisplayName(): String {
    return name.trim().ifEmpty { activeContactInfo.trim() }
}
