package com.garmevo.sw

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import java.util.Collections
import java.util.IdentityHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's record of which activity started another for a result (Robolectric keeps the request
 * code alone), so that [AppStart] hands the started one's result back to it when it finishes, as
 * the host does. Registered where the start's runner configures Robolectric.
 */
@Implements(Instrumentation::class)
class HostInstrumentation : ShadowInstrumentation() {
    @Implementation
    override fun execStartActivity(
        who: Context?, contextThread: IBinder?, token: IBinder?, target: Activity?, intent: Intent?, requestCode: Int, options: Bundle?,
    ): Instrumentation.ActivityResult? {
        if (requestCode >= 0 && target != null && intent != null) requesters[intent] = target
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }

    companion object {
        /** The activity that started each intent for a result. */
        val requesters: MutableMap<Intent, Activity> = Collections.synchronizedMap(IdentityHashMap())
    }
}
