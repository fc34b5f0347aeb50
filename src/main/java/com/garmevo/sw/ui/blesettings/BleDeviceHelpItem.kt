/*
 * Defines a help list item that carries only a title.
 */
package com.garmevo.sw.ui.blesettings

import com.garmevo.sw.ui.component.Item

data class BleDeviceHelpItem(override val title: String): Item
