package com.garmevo.sw.ui.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity that registers itself within the [LifecycleOwnerRegistry] on creation.
 */
abstract class RegisteredActivity : AppCompatActivity(), RegisteredLifecycleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every open subscription for this exact class attaches here, including for later
        // instances of the class.
        lifecycleOwnerRegistry.register(lifecycleOwner = this)
    }
}
