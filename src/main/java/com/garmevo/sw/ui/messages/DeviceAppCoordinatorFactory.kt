/*
 * Supplies a new DeviceAppCoordinator on every invoke, as a zero-argument function object.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.ui.device.DeviceAppCoordinator

object DeviceAppCoordinatorFactory: () -> DeviceAppCoordinator {
    override fun invoke(): DeviceAppCoordinator {
        return DeviceAppCoordinator()
    }

}
