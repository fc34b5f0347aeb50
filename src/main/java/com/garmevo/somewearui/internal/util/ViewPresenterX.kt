/*
 * Wraps a FragmentActivity or Fragment as a ViewPresenter, supplying its context, a lifecycle
 * observer from LifecycleObserverX and a lazily resolved FragmentManager. preparePresenterDelegate
 * returns a ViewPresenterDelegateFragment held by that manager under a fixed tag, adding one
 * without a container only when none is found. The extension functions at the end are shorthand
 * for the two build factories.
 */
package com.garmevo.somewearui.internal.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garmevo.uicomponent.util.LifecycleObserver
import com.garmevo.uicomponent.util.ViewPresenter
import com.garmevo.uicomponent.util.ViewPresenterDelegate

internal class ViewPresenterX private constructor(
    wrappedInstance: Any,
    contextProvider: () -> Context,
    extraResourceContextProvider: (() -> Context)?,
    lifecycleObserver: LifecycleObserver<*>,
    fragmentManagerProvider: () -> FragmentManager
) : ViewPresenter(
    wrappedInstance,
    contextProvider,
    extraResourceContextProvider,
    lifecycleObserver
) {
    companion object {
        internal fun build(activity: FragmentActivity): ViewPresenter = ViewPresenterX(
            activity,
            { activity },
            null,
            LifecycleObserverX.attach(activity),
            { activity.supportFragmentManager }
        )

        internal fun build(fragment: Fragment): ViewPresenter = ViewPresenterX(
            fragment,
            { fragment.requireContext() },
            null,
            LifecycleObserverX.attach(fragment),
            { fragment.requireFragmentManager() }
        )
    }

    /**
     * Resolved on first use rather than in the constructor, so a fragment that has no manager yet
     * does not fail while the presenter is built.
     */
    private val fragmentManager: FragmentManager by lazy(fragmentManagerProvider)

    private val delegateTag = "PresenterFragmentDelegate"

    override fun preparePresenterDelegate(): ViewPresenterDelegate {
        // Reuse the delegate fragment if it has already been added
        (fragmentManager.findFragmentByTag(delegateTag) as? ViewPresenterDelegateFragment)?.let {
            return@preparePresenterDelegate it
        }
        val view = ViewPresenterDelegateFragment()
        fragmentManager.beginTransaction().add(view, delegateTag).commitAllowingStateLoss()
        // Running the add immediately makes a second call find the fragment by tag instead of
        // adding a duplicate delegate.
        fragmentManager.executePendingTransactions()
        return view
    }
}

internal fun FragmentActivity.toViewPresenter(): ViewPresenter = ViewPresenterX.build(this)

internal fun Fragment.toViewPresenter(): ViewPresenter = ViewPresenterX.build(this)
