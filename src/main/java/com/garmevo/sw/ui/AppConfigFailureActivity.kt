/*
 * Activity shown while an app configuration failure is being handled; it only inflates the failure
 * layout.
 */
package com.garmevo.sw.ui

import android.os.Bundle

import com.garmevo.sw.R
import com.garmevo.sw.ui.base.BaseActivity

class AppConfigFailureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_state_failure)
    }
}
