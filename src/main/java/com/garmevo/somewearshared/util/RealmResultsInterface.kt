/*
 * Lets a caller subscribe to list changes and get back a Disposable.
 */
package com.garmevo.somewearshared.util

interface RealmResultsInterface<T : Any> {
    fun subscribe(onChange: (List<T>) -> Unit): Disposable
}
