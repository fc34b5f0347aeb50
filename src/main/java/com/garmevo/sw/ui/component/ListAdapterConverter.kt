/*
 * Flattens sections into one item list, recording where each section starts and where its footer
 * sits.
 */
package com.garmevo.sw.ui.component

class ListAdapterConverter {
	// ====================================================================================================
	// Methods
	// ====================================================================================================

	fun convertSections(sections: List<Section>): ListAdapterData {
		val sectionPositions = LinkedHashSet<Int>()
		val footerPositions = LinkedHashSet<Int>()
		val convertedItems = mutableListOf<Item>()

		var currentIndex = 0

		// Example: a section with a header, items a and b, and a footer, then a section without a
		// header holding c, gives header, a, b, footer, c, with section starts {0, 4} and footers
		// {3}.
		sections.forEach { section ->
			val header = section.header
			if (header != null) {
				convertedItems.add(header)
				sectionPositions.add(currentIndex)
				currentIndex++
			} else {
				sectionPositions.add(currentIndex)
			}

			convertedItems.addAll(currentIndex, section.items)
			currentIndex += section.items.size

			val footer = section.footer
			if (footer != null) {
				convertedItems.add(currentIndex, footer)
				footerPositions.add(currentIndex)
				currentIndex++
			}
		}

		return ListAdapterData(sectionPositions, footerPositions, convertedItems)
	}
}
