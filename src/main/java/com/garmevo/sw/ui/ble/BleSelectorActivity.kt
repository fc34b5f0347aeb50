/*
 * Shows a selector screen that hosts a fragment in a container under a toolbar, with a progress
 * bar and a scan button above it. While the activity is at least STARTED, it collects the view
 * model's view state and switches between the progress bar and the scan button; collection stops
 * below STARTED and resumes when it returns.
 */
package com.garmevo.sw.ui.ble

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.uicomponent.bleselector.BleSelectorViewModel
import java.util.Locale
import kotlinx.coroutines.launch

class BleSelectorActivity : AppBarActivity() {

    private var toolbar: Toolbar? = null
    private var container: FrameLayout? = null
    var progressBar: ProgressBar? = null
    var scanBtn: TextView? = null

    /**
     * Created on first access, which happens in observeUiState during onCreate.
     */
    val viewModel by lazy {
        BleSelectorViewModel(
            Scopes.main(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_selector)
        container = findViewById(R.id.container)
        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progressBar)
        scanBtn = findViewById(R.id.scanBtn)

        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.ble_selector_title).uppercase(Locale.ROOT)
        // The double-bang requires the layout to contain the toolbar id, or onCreate throws.
        toolbar!!.setNavigationOnClickListener {
            finish()
        }
        observeUiState()
        // A null bundle means first creation; after recreation the restored fragment is kept
        // rather than replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BleSelectorFragment.newInstance())
                .commitNow()
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.collect { state ->
                        if(state.discoveredDevices.isNotEmpty()){
                            if (state.isScanningWhileDisconnected || state.isScanningWhileConnected){
                                progressBar?.visibility = View.VISIBLE
                                scanBtn?.visibility = View.GONE
                            }else{
                                scanBtn?.visibility = View.VISIBLE
                                progressBar?.visibility = View.GONE
                                // Each idle emission replaces the previous listener, so one click
                                // starts one scan.
                                scanBtn?.setOnClickListener {
                                    viewModel.startScanning()
                                }
                            }
                        }else{
                            scanBtn?.visibility = View.GONE
                            progressBar?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
