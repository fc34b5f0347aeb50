/*
 * Turns a per-item content-type function into an index-based one by applying it to items[index].
 */
package com.garmevo.sw.ui.radio

private class OtherIndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
