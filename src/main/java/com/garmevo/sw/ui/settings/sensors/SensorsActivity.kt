/*
 * Renders the sensors settings page from the state of SensorViewModel. onCreate gets the view
 * model from ViewModelProvider and starts its peripheral collection. It then sets a Compose page
 * that collects sensorPageViewState and passes its two fields to SensorPage, so each new state
 * recomposes the page. The composables below only render the values they are given and keep no
 * state of their own.
 */
package com.garmevo.sw.ui.settings.sensors

import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.ui.component.AppBarActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class SensorsActivity : AppBarActivity() {

    private lateinit var sensorViewModel: SensorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the instance across configuration changes, and the factory
        // lambda runs only when none exists yet for this activity.
        sensorViewModel = ViewModelProvider(this, ViewModelFactory { SensorViewModel() }).get(SensorViewModel::class.java)
        // This runs before the content is set, so collection has already started when the page
        // first reads the state.
        sensorViewModel.getSensorData()
        setPageContent("Sensors") {
            // collectAsState starts from the flow's current value, which is the empty-name
            // Disconnected state until the first peripheral is emitted.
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

@Composable
fun SensorPage(sensorName: String, sensorConnectionState: SensorViewModel.SensorConnectionState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConnectedSensors(sensorName, sensorConnectionState)
    }
}

@Composable
fun ConnectedSensors(sensorName: String, state: SensorViewModel.SensorConnectionState) {
    // One header and a single row between separator lines, so exactly one sensor is listed.
    SettingsViews.SectionHeaderRow(R.string.settings_sensors_connected_sensors)
    Views.SeparatorLine()
    SettingsViews.SettingsRow(
        SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
        title = displaySensorName(sensorName),
        subtitle = state.toDisplayString(),
    )
    Views.SeparatorLine()
}

/**
 * An empty name, as in the view model's initial state, becomes the literal "Sensor", and any other
 * name passes through unchanged.
 */
private fun displaySensorName(sensorName: String): String {
    if (sensorName.isEmpty())
        return "Sensor"
    return sensorName
}

@Composable
private fun SensorViewModel.SensorConnectionState.toDisplayString(): String {
    return when (this) {
        SensorViewModel.SensorConnectionState.Connecting -> stringResource(R.string.swui_sensor_connecting)
        SensorViewModel.SensorConnectionState.Disconnecting -> stringResource(R.string.swui_sensor_disconnecting)
        SensorViewModel.SensorConnectionState.Disconnected -> stringResource(R.string.swui_sensor_disconnected)
        SensorViewModel.SensorConnectionState.Connected -> stringResource(R.string.swui_sensor_connected)
        SensorViewModel.SensorConnectionState.ConnectionFailed -> stringResource(R.string.swui_sensor_disconnected_error)
    }
}

@Preview
@Composable
fun SensorPagePreview() {
    // Preview with a fixed name and the Connected state, built without any view model.
    SensorPage("Polar Vantage", SensorViewModel.SensorConnectionState.Connected)
}
