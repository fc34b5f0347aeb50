package com.garmevo.somewearui.internal.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.garmevo.somewearcore.api.Log
import com.garmevo.uicomponent.util.ActivityResult
import com.garmevo.uicomponent.util.PermissionResult
import com.garmevo.uicomponent.util.ViewPresenterDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Used by presentable fragments provide their underlying activity as a long lived reference to be
 * used internally to the view process.
 */
internal class ViewPresenterDelegateFragment : Fragment(), ViewPresenterDelegate {
    companion object : Log() {
        /** A counter to give out for [ActivityResult]'s request codes */
        private var requestCodeValue = 0

        /** Get the next request code */
        private fun nextRequestCode(): Int {
            // Shared by every instance and by both activity and permission requests, so each
            // pending continuation gets its own key. The first code handed out is 1.
            requestCodeValue += 1
            return requestCodeValue
        }
    }

    /**
     * Pending request codes used by [startActivityForResult] repurposed for coroutines. Loosely uses
     * the mechanism of [SparseArray] to associate unique codes to `Continuation`. The coroutine is
     * resumed when we resume from the started activity.
     */
    private val pendingActivityResults by lazy { SparseArray<Continuation<ActivityResult>>() }

    /**
     * Pending request codes used by [requestPermissions] repurposed for coroutines. Loosely uses
     * the mechanism of [SparseArray] to associate unique codes to `Continuation`. The coroutine is
     * resumed when we resume from the request permissions response.
     */
    private val pendingPermissionResults by lazy { SparseArray<Continuation<PermissionResult>>() }

    /** Persist the fragment so it is not destroyed and recreated on config changes */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the fragment keeps both pending maps across configuration changes, so a result
        // that arrives after recreation still finds its continuation.
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        log.debug("onActivityCreated: activity=$activity")
    }

    /**
     * Effectively wraps [startActivityForResult] in a coroutine.
     *
     * @see ViewPresenterDelegate.startActivityForResult
     */
    override suspend fun startActivityForResult(intent: Intent): ActivityResult {
        // This call resolves to Fragment's non-suspending overload that takes an explicit request
        // code.
        return startActivityForResult { requestCode -> startActivityForResult(intent, requestCode) }
    }

    /** @see ViewPresenterDelegate.startActivityForResult */
    override suspend fun startActivityForResult(startActivity: (Int) -> Unit): ActivityResult {
        return suspendCoroutine { continuation ->
            val requestCode = nextRequestCode()
            // The continuation is stored before the activity starts, so a result keyed by this
            // code always has an entry to find.
            pendingActivityResults.put(requestCode, continuation)
            startActivity(requestCode)
        }
    }

    /**
     * When returning from a started activity, find the match [Continuation] and resume the
     * coroutine.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes with no pending entry are ignored. The entry is removed before resume, so a
        // repeated result cannot resume the same continuation twice, which would throw.
        pendingActivityResults[requestCode]?.run {
            pendingActivityResults.remove(requestCode)
            resume(ActivityResult(requestCode, resultCode, data))
        }
    }

    /**
     * Effectively wraps the coroutine in a callback to provide a nice api to requesting
     * permissions.
     *
     * @see ViewPresenterDelegate.requestPermissions
     */
    override suspend fun requestPermissions(permissions: Array<String>): PermissionResult {
        return suspendCoroutine { continuation ->
            val requestCode = nextRequestCode()
            pendingPermissionResults.put(requestCode, continuation)
            // This call resolves to Fragment's requestPermissions with a request code, not to this
            // suspend function.
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * When returning from requesting permissions, find the match [Continuation] and resume the
     * coroutine.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // As with activity results, unknown codes are ignored and each continuation is removed
        // before it resumes.
        pendingPermissionResults[requestCode]?.run {
            pendingPermissionResults.remove(requestCode)
            resume(PermissionResult(permissions, grantResults))
        }
    }
}
