/*
 * Holds the free storage byte count that the adapter shows in bold in the note row.
 */
package com.garmevo.sw.ui.offlinemaps

data class RemainingSpaceItem(val spaceLeftBytes: Long)
