// Stand-in for the mbientlab MetaWear SDK's route builder (served by no registry), written from its
// caller sw/utils/ble/MetaWearMotionService.kt.
package com.mbientlab.metawear.builder

import com.mbientlab.metawear.Subscriber

fun interface RouteBuilder {
    fun configure(source: RouteComponent)
}

interface RouteComponent {
    fun stream(subscriber: Subscriber): RouteComponent
}
