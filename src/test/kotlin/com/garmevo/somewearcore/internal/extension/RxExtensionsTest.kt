/*
 * Checks that launchToSubject keeps its result for a late subscriber. With an Unconfined scope the
 * block has already finished before toList subscribes, and the value still arrives.
 */
package com.garmevo.somewearcore.internal.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** A send's result handed over as an Rx subject. */
class RxExtensionsTest {

    @Test
    fun aSubscriberThatComesAfterTheBlockFinishedStillGetsItsResult() {
        val subject = CoroutineScope(Dispatchers.Unconfined).launchToSubject { "delivered" }

        assertEquals(listOf("delivered"), subject.toList().blockingGet())
    }
}
