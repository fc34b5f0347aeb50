/*
 * Empty ViewModel for the map owner, holding no state or behavior.
 */
package com.garmevo.sw.ui.map

import androidx.lifecycle.ViewModel

class MapOwnerViewModel : ViewModel() {
}
