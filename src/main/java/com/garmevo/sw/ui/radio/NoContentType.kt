/*
 * A content-type function that returns null for any item it is given.
 */
package com.garmevo.sw.ui.radio

private object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
