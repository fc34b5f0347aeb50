package com.garmevo.sw.ui.map

// Resolves the content type of the list item at the given index.
internal class FiltersItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException instead of returning null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
