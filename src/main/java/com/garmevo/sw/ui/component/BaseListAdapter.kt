/*
 * Base RecyclerView adapter whose item count comes from a flat list built from sections.
 */
package com.garmevo.sw.ui.component

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = emptyList()
    private val converter = SectionConverter()

    var sections: List<BaseSection> = emptyList()
        set(value) {
            // Assigning sections rebuilds items through the converter; setting items directly
            // leaves sections unchanged.
            items = converter.convert(value).items
            field = value
        }

    override fun getItemCount() = items.size
}
