/*
 * Turns a FragmentActivity into a view presenter and runs startActivityForResult in its coroutine
 * scope. Robolectric's shadow then plays the other activity, returning a result code and an intent
 * with an extra. The looper is idled on both sides of the reply, so the suspended call completes
 * before its value is read.
 */
package com.garmevo.somewearui.internal.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.uicomponent.util.ActivityResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A presenter's started activity hands its result back to the suspended caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewPresenterTest {
    /**
     * Set in init, so it happens before the activity field below is built.
     */
    init {
        // The delegate fragment logs, and loggers need an app id, as the SDK's setup gives them.
        LogModule.appID = "test"
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun resultOf(resultCode: Int): ActivityResult {
        val presenter = activity.toViewPresenter()
        // The presenter is itself a coroutine scope; async starts the suspending request in it.
        val result = presenter.async { presenter.startActivityForResult(Intent("com.garmevo.test.PICK")) }
        // The first idle lets the coroutine run far enough to issue the request, so there is an
        // intent to fetch next.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.garmevo.test.PICK", started.intent.action)
        // The result is keyed by the intent that was sent, so it goes back to the same request.
        shadowOf(activity).receiveResult(started.intent, resultCode, Intent().putExtra("picked", 7))
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the request is still suspended, so the second idle must have
        // delivered the result; this call needs the opt-in above.
        return result.getCompleted()
    }

    @Test
    fun okIsSuccessfulAndCarriesItsDataWhileCancelIsNot() {
        val ok = resultOf(Activity.RESULT_OK)
        assertTrue(ok.successful)
        assertEquals(7, ok.data?.getIntExtra("picked", 0))
        // Each resultOf builds a new presenter on the same activity and makes a new request.
        assertFalse(resultOf(Activity.RESULT_CANCELED).successful)
    }
}
