package com.garmevo.sw.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import com.garmevo.sw.databinding.ActivityDebugBinding
import com.garmevo.sw.ui.base.BindingActivity

/**
 * Hosts DebugFragment, the debug settings screen, in the layout's container.
 */
class DebugActivity : BindingActivity<ActivityDebugBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityDebugBinding = ActivityDebugBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(views.container.id, DebugFragment())
                .commit()
        }
    }
}
