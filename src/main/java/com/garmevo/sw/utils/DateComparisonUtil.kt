package com.garmevo.sw.utils

import java.util.Date

object DateComparisonUtil {

    /**
     * Given a sorted list of dates, find the closest date before or equal to the given date
     *
     * @param givenDate The date we want to find the closest/equal date to
     * @param sortedList A sorted list of dates to search in
     * @returns The date in the list that is the closest to the given date, before or equal
     *
     */
    fun findClosestDateBeforeOrEqualToGiven(givenDate: Date, sortedList: List<Date>): Date? {
        // Returns null for an empty list and for a date earlier than the first entry.
        val firstDate = sortedList.firstOrNull() ?: return null
        if (givenDate.before(firstDate)) {
            return null
        }
        // Example: list [10:00, 11:00] and given 10:30 gives -2, so the insertion point is 1 and
        // the result is 10:00.
        val searchResult = sortedList.binarySearch(givenDate)
        if (searchResult >= 0) {
            return givenDate
        }
        val insertionPoint: Int = -searchResult - 1
        // Since givenDate is not before the first entry, this is negative only if the list is
        // unsorted.
        val beforeInsertionPoint = insertionPoint - 1
        return if (beforeInsertionPoint >= 0) sortedList[beforeInsertionPoint]
        else throw Exception("findClosestDateBeforeOrEqualToGiven: shouldn't reach here unless given list wasn't sorted to begin with.")
    }
}
