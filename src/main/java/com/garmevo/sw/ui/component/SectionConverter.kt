/*
 * Flattens sections into one list and records each section's start index and each footer's index.
 */
package com.garmevo.sw.ui.component

class SectionConverter {
    fun convert(sections: List<BaseSection>): ListSectionData {
        val headerIndices = mutableSetOf<Int>()
        val footerIndices = mutableSetOf<Int>()
        val listItems = mutableListOf<Any>()
        var index = 0
        sections.forEach { section ->
            val header = section.header
            if (header != null) {
                listItems.add(header)
                headerIndices.add(index)
                index++
            } else {
                // A section without a header still marks where it starts.
                headerIndices.add(index)
            }
            // index always equals listItems.size here, so this appends. Example: a section with a
            // header, two items and a footer, followed by a headerless section with one item,
            // gives [h, i1, i2, f, j1], headers {0, 4} and footers {3}.
            listItems.addAll(index, section.items)
            index += section.items.size
            section.footer?.let {
                listItems.add(index, it)
                footerIndices.add(index)
                index++
            }
        }
        return ListSectionData(headerIndices, footerIndices, listItems)
    }
}
