/*
 * Adapts AndroidX lifecycle callbacks to the uicomponent LifecycleObserver. Each callback stores
 * the owner as T before calling eventDidOccur, so handlers can read the owner during the event.
 * attach registers the new observer with an activity's or fragment's lifecycle, while build
 * returns an unregistered observer that the caller must add itself.
 */
package com.garmevo.somewearui.internal.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.LifecycleObserver

internal class LifecycleObserverX<T : Any> private constructor() : LifecycleObserver<T>(), DefaultLifecycleObserver {

    companion object {
        fun <T : LifecycleOwner> build(): LifecycleObserverX<T> {
            return LifecycleObserverX()
        }

        fun <T : FragmentActivity> attach(activity: T): LifecycleObserver<T> {
            return LifecycleObserverX<T>().also {
                activity.lifecycle.addObserver(it)
            }
        }

        /**
         * This is the fragment's own lifecycle, not the lifecycle of its view.
         */
        fun <T : Fragment> attach(fragment: T): LifecycleObserver<T> {
            return LifecycleObserverX<T>().also {
                fragment.lifecycle.addObserver(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnCreate)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnStart)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnResume)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnPause)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnStop)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<LifecycleObserver>.owner = owner as T
        eventDidOccur(LifecycleEvent.OnDestroy)
        // Cleared only after OnDestroy has been dispatched, so handlers for that event still see
        // the owner, while the observer keeps no reference to the destroyed owner afterwards.
        super<LifecycleObserver>.owner = null
    }
}
