/*
 * Group of rows with an optional header and footer, which BaseListAdapter hands to
 * SectionConverter.
 */
package com.garmevo.sw.ui.component

open class BaseSection(open val header: Any?, open val footer: Any?, open val items: List<Any>)
