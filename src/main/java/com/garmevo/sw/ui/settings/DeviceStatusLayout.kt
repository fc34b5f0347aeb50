/*
 * A LinearLayout that inflates the device status row into itself during construction and exposes
 * the binding, so callers can fill the row's views as soon as it exists.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.garmevo.sw.databinding.ItemDeviceStatusRowBinding

class DeviceStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val views: ItemDeviceStatusRowBinding = ItemDeviceStatusRowBinding.inflate(
        LayoutInflater.from(context), this, true
    )
}
