package com.garmevo.sw.ui.map

/**
 * Header item in the route recency category filters.
 */
object RecencyFilterHeaderItem
