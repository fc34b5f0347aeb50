/*
 * Starts a Play services resolution flow and suspends until its activity result arrives, going
 * through the presenter's delegate.
 */
package com.garmevo.sw.utils.extensions

import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.garmevo.uicomponent.util.ActivityResult
import com.garmevo.uicomponent.util.ViewPresenter
import com.garmevo.uicomponent.util.ViewPresenterDelegate

suspend fun ViewPresenter.startResolutionForResult(exception: ResolvableApiException): ActivityResult =
    preparePresenterDelegate().startResolutionForResult(exception)

suspend fun ViewPresenterDelegate.startResolutionForResult(exception: ResolvableApiException): ActivityResult =
    startActivityForResult { exception.startResolutionForResult((this as Fragment).requireActivity(), it) }
