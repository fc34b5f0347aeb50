package com.garmevo.sw.ui.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Base fragment abstract class that registers itself within the
 * [LifecycleOwnerRegistry] on creation.
 */
abstract class RegisteredFragment : Fragment(), RegisteredLifecycleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs only here, so subscriptions created afterwards never reach this
        // fragment instance.
        lifecycleOwnerRegistry.register(lifecycleOwner = this)
    }
}
