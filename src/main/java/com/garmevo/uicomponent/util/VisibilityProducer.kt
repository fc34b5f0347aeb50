/*
 * Marks a wrapped object whose visibility events ViewPresenter attaches to its lifecycle observer.
 */
package com.garmevo.uicomponent.util

interface VisibilityProducer {
    val visibilityObservable: VisibilityObservable
}
