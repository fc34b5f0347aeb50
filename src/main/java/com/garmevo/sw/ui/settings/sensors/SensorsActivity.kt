package com.garmevo.sw.ui.settings.sensors

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.ui.component.AppBarActivity

class SensorsActivity : AppBarActivity() {

    private lateinit var sensorViewModel: SensorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider returns the retained instance across recreation, and the factory lambda
        // runs only when none exists yet.
        sensorViewModel = ViewModelProvider(this, ViewModelFactory { SensorViewModel() }).get(SensorViewModel::class.java)
        sensorViewModel.getSensorData()
        setPageContent("Sensors") {
            // This recomposes with each new view state.
            val state = sensorViewModel.sensorPageViewState.collectAsState()
            with(state.value) {
                SensorPage(
                    sensorName = sensorName,
                    sensorConnectionState = sensorConnectionState
                )
            }
        }
    }
}
