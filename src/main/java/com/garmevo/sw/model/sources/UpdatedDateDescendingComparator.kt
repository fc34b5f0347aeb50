/*
 * Orders message responses newest first by comparing their updated dates with the arguments
 * swapped; every compared element must be a MessageProto.MessageResponse.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.MessageProto
import com.garmevo.sw.utils.extensions.toInstant
import kotlin.comparisons.compareValues

class UpdatedDateDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swap the messages to sort descending
        return compareValues(
            (o2 as MessageProto.MessageResponse).updatedDate.toInstant(),
            (o1 as MessageProto.MessageResponse).updatedDate.toInstant()
        )
    }
}
