/*
 * Shows a device settings screen with a list of sections and live altitude and heart-rate
 * readouts, and turns user input into Action events. The view model's sections, altitudeText and
 * heartRateText streams feed the adapter and the two text views. Adapter selections, toolbar and
 * system back presses, and the altimeter calibration dialog's result are all pushed into the
 * public actions subject. Every Rx subscription made in onCreate goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.garmevo.sw.ui.blesettings

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityMotionSensorConnectionBinding
import com.garmevo.sw.model.entities.AltitudeLocation
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.component.Item
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kotlinx.coroutines.launch

class AllBleDeviceActivity : BindingActivity<ActivityMotionSensorConnectionBinding>() {

    companion object : Log()

    /**
     * Events emitted through actions: DidSelectBack is a single shared object, and the other two
     * carry the chosen item or the calibration location.
     */
    sealed class Action {
        object DidSelectBack : Action()
        data class DidSelectItem(val item: Item) : Action()
        data class DidSelectAltimeterCalibrationLocation(val location: AltitudeLocation) : Action()
    }

    /**
     * Collects the subscriptions made in onCreate so that onDestroy can dispose them all together.
     */
    private val activityDisposable = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityMotionSensorConnectionBinding.inflate(inflater)

    @Suppress("UNCHECKED_CAST")
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AllBleDeviceViewModel() }
        )
            .get(AllBleDeviceViewModel::class.java)
    }

    /**
     * A PublishSubject delivers only to observers that are subscribed when an action is emitted,
     * and earlier actions are not replayed.
     */
    val actions = PublishSubject.create<Action>()

    override fun onCreate(savedInstanceState: Bundle?) {
        log.debug("onCreate: start")
        super.onCreate(savedInstanceState)

        setupToolbar()

        val listLayoutManager = LinearLayoutManager(applicationContext)
        val adapter = AllBleDeviceListAdapter()
        views.bleDeviceSettingsListView.layoutManager = listLayoutManager
        views.bleDeviceSettingsListView.adapter = adapter
        views.bleDeviceSettingsListView.addItemDecoration(Dividers.defaultRecyclerView(this))

        adapter.selectedItem
            .subscribeBy(onNext = {
                actions.onNext(Action.DidSelectItem(it))
            })
            .addTo(activityDisposable)

        // Each emission replaces the whole section list and redraws every row, with no diffing.
        viewModel.sections
            .subscribeBy(onNext = {
                adapter.sections = it
                adapter.notifyDataSetChanged()
            })
            .addTo(activityDisposable)

        viewModel.altitudeText
            .subscribeBy(onNext = {
                views.altitudeValue.text = it
            })
            .addTo(activityDisposable)

        viewModel.heartRateText
            .subscribeBy(onNext = {
                views.heartRateValue.text = it
            })
            .addTo(activityDisposable)

        views.deviceDataPanelSettings.onClick {
            presentCalibrateAltimeterOptions()
        }
    }

    private fun presentCalibrateAltimeterOptions() {

        val options = arrayOf(
            getString(R.string.san_antonio_air_field),
            getString(R.string.san_antonio_ground),
            getString(R.string.san_francisco_soma),
            getString(R.string.san_francisco_haight)
        )

        Scopes.main().launch {

            val index = Dialogs.presentCalibrateAltimeterOptionsDialog(this@AllBleDeviceActivity, options)

            log.debug("chose option=$index")

            // An index of -1 means the dialog closed without a choice, so nothing is emitted.
            if (index == -1) return@launch

            // Maps by position in options, so the order there must match these branches: for
            // example, 2 gives SanFranciscoCASoma. Any other index falls back to the air field.
            val location = when (index) {
                0 -> AltitudeLocation.SanAntonioTXAirField
                1 -> AltitudeLocation.SanAntonioTXGroundTraining
                2 -> AltitudeLocation.SanFranciscoCASoma
                3 -> AltitudeLocation.SanFranciscoCAAshburyHaight
                else -> AltitudeLocation.SanAntonioTXAirField
            }

            actions.onNext(Action.DidSelectAltimeterCalibrationLocation(location))
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        ActionBars.styleBackButton(supportActionBar)
        // Locale.ROOT keeps the uppercase title the same whatever the device language is.
        supportActionBar?.title = "Device Settings".uppercase(Locale.ROOT)
        views.navigationBar.toolbar.setNavigationOnClickListener { actions.onNext(Action.DidSelectBack) }
        // Registered as enabled and tied to this activity's lifecycle, so system back emits
        // DidSelectBack instead of running the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actions.onNext(Action.DidSelectBack)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        log.debug( "destroying")
        // Stops the view model streams from writing to views after the activity is destroyed.
        activityDisposable.dispose()
    }
}
