@file:JvmName("GroupDisposableKt")

package com.garmevo.somewearcore.util

import io.reactivex.disposables.Disposable

/** Adds this disposable to the [groupDisposable], then returns it. */
fun Disposable.addTo(groupDisposable: GroupDisposable): Disposable {
    // A cleared or disposed group makes a new composite here rather than disposing this at once.
    groupDisposable.add(this)
    return this
}
