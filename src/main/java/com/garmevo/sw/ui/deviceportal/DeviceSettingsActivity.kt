/*
 * Shows a list of settings sections from DeviceSettingsViewModel and turns toolbar navigation,
 * system back and row taps into Action events on a public subject. Whoever subscribes makes all
 * the decisions, including when to finish the screen.
 */
package com.garmevo.sw.ui.deviceportal

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityDeviceSettingsBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class DeviceSettingsActivity : BindingActivity<ActivityDeviceSettingsBinding>(), HasLifecycleContainerRegistry {
	companion object : Log()

	sealed class Action {
		object DidSelectBack : Action()
		data class DidSelectHotspot(val id: String) : Action()
	}

	/**
	 * Hot subject with no replay, so actions emitted before anyone subscribes are lost.
	 * DeviceSettingsCoordinator subscribes to each activity instance and finishes the screen on
	 * DidSelectBack.
	 */
	val actions: PublishSubject<Action> = PublishSubject.create()

	/**
	 * Obtained through ViewModelProvider, so the same view model instance outlives configuration
	 * changes that recreate this activity.
	 */
	private val viewModel by lazy {
		ViewModelProvider(this, ViewModelFactory { DeviceSettingsViewModel() }).get(DeviceSettingsViewModel::class.java)
	}

	private val disposable = CompositeDisposable()

	override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceSettingsBinding = ActivityDeviceSettingsBinding.inflate(inflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setupToolbar()

		AllDeviceSettingsListAdapter().apply {
			didClickItem = { actions.onNext(Action.DidSelectHotspot(it)) }
			views.deviceSettingsListView.adapter = this

			views.deviceSettingsListView.layoutManager = LinearLayoutManager(this@DeviceSettingsActivity)
			views.deviceSettingsListView.addItemDecoration(Dividers.defaultRecyclerView(this@DeviceSettingsActivity))

			// Each emission replaces the whole section list and redraws every row. Delivery is
			// moved to the main thread because RecyclerView may only be touched there.
			viewModel
					.sections
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(
							onNext = {
								sections = it
								// TODO: Try diffutil instead
								notifyDataSetChanged()
							}
					)
					.addTo(disposable)
		}
	}

	override fun onDestroy() {
		// Drops the sections subscription so the destroyed activity and adapter stop receiving
		// updates.
		disposable.clear()
		super.onDestroy()
	}

	private fun setupToolbar() {
		setSupportActionBar(views.navigationBar.toolbar)
		// Locale.ROOT keeps the uppercasing independent of the device language.
		supportActionBar?.title = getString(R.string.device_settings_title).uppercase(Locale.ROOT)
		ActionBars.styleBackButton(supportActionBar)

		views.navigationBar.toolbar.setNavigationOnClickListener {
			actions.onNext(Action.DidSelectBack)
		}

		// An enabled callback takes over system back, so pressing back no longer finishes the
		// activity by itself; it only emits DidSelectBack.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { actions.onNext(Action.DidSelectBack) } })
	}
}
