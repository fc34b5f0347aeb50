/*
 * Publishes a show or hide event from a hidden flag; PublishSubject passes each one only to
 * current subscribers and does not replay it.
 */
package com.garmevo.uicomponent.util

import io.reactivex.subjects.PublishSubject

class VisibilityObservable {
    val event = PublishSubject.create<VisibilityEvent>()

    fun onHiddenChanged(hidden: Boolean) {
        event.onNext(
            when (hidden) {
                true -> VisibilityEvent.OnHide
                else -> VisibilityEvent.OnShow
            }
        )
    }
}
