package com.garmevo.sw

import android.content.Context
import com.garmevo.sw.ui.AppConfigFailureActivity
import com.garmevo.sw.ui.auth.GetStartedActivity
import com.garmevo.sw.ui.base.ShutdownReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class StartTest {
    @Test
    fun aSignedOutUserGetsToGetStarted() {
        val screen = AppStart().start().screen()
        assertEquals(GetStartedActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), "Get Started" in screen)
    }

    @Test
    fun anAbnormalShutdownOffersRecoveryChoices() {
        // What the app's uncaught exception handler stores when encrypted storage could not be read.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.garmevo.ApplicationMetadata", Context.MODE_PRIVATE)
            .edit().putString("shutdownReason", ShutdownReason.RetrievingEncryptedDbFailed.name).commit()
        val start = AppStart().start()
        val screen = start.screen()
        assertEquals(AppConfigFailureActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), start.app.getString(R.string.swui_error_retrieving_encrypted_storage_retry) in screen)
    }
}
