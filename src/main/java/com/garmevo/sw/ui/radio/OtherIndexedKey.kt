/*
 * Turns a per-item key function into an index-based one by applying it to items[index].
 */
package com.garmevo.sw.ui.radio

private class OtherIndexedKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
