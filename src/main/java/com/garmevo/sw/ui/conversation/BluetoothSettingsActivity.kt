/*
 * Shows a list of Bluetooth device items and turns each user gesture into a
 * BluetoothSettingsActivityAction on the public actions subject. Whoever subscribes decides what
 * the gesture does. The view model's items stream fills the adapter on the main thread, and item
 * selections from the adapter's own stream are passed on as DidSelectDeviceItem. Both
 * subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.garmevo.sw.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.LayoutBluetoothSettingsBinding
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.uicomponent.extension.onClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class BluetoothSettingsActivity : BindingActivity<LayoutBluetoothSettingsBinding>() {

    companion object : Log()

    /**
     * A PublishSubject replays nothing, so a subscriber only gets actions sent after it
     * subscribes. Actions sent earlier are lost.
     */
    val actions: PublishSubject<BluetoothSettingsActivityAction> = PublishSubject.create()

    /**
     * Built on first access in onCreate. ViewModelProvider only calls the factory when this
     * activity's store has no instance yet, so the same view model survives configuration changes.
     */
    private val viewModel: BluetoothSettingsViewModel by lazy {
        val factory = ViewModelFactory {
            BluetoothSettingsViewModel()
        }

        ViewModelProvider(this, factory).get(BluetoothSettingsViewModel::class.java)
    }

    private val bluetoothDeviceListAdapter = BluetoothDeviceListAdapter()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun inflateBinding(inflater: LayoutInflater): LayoutBluetoothSettingsBinding {
        return LayoutBluetoothSettingsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // Only emits DidSelectScan; this activity starts no scan itself.
        views.refreshDeviceListButton.onClick {
            actions.onNext(BluetoothSettingsActivityAction.DidSelectScan)
        }

        val linearLayoutManager = LinearLayoutManager(this)

        with(views) {
            bluetoothDeviceRecyclerView.setHasFixedSize(true)
            bluetoothDeviceRecyclerView.layoutManager = linearLayoutManager
            bluetoothDeviceRecyclerView.adapter = bluetoothDeviceListAdapter
        }

        with(bluetoothDeviceListAdapter) {
            // Inside with(bluetoothDeviceListAdapter) the name actions resolves to the adapter's
            // stream, not this activity's subject, because the with receiver is the innermost
            // implicit receiver.
            actions.subscribeBy { action ->
                when (action) {
                    is BluetoothDeviceListAdapter.Action.DidSelectItem -> {
                        didSelectBluetoothDeviceItem(action.item)
                    }
                }
            }.addTo(compositeDisposable)
        }

        // items is a BehaviorSubject that starts with an empty list, so the adapter is filled
        // right away on subscribe. observeOn keeps notifyDataSetChanged on the UI thread.
        viewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy { items ->
                didUpdatePairedDeviceItems(items)
            }.addTo(compositeDisposable)
    }

    private fun didSelectBluetoothDeviceItem(item: BluetoothDeviceItem) {
        val action = BluetoothSettingsActivityAction.DidSelectDeviceItem(item)
        actions.onNext(action)
    }

    private fun didUpdatePairedDeviceItems(items: List<BluetoothDeviceItem>) {
        bluetoothDeviceListAdapter.items = items
        // The whole list is rebound on every emission because no diff is computed.
        bluetoothDeviceListAdapter.notifyDataSetChanged()
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)
        ActionBars.styleBackButton(supportActionBar)
        supportActionBar?.title = "Bluetooth Settings"

        views.navigationBar.toolbar.setNavigationOnClickListener {
            actions.onNext(BluetoothSettingsActivityAction.DidSelectBack)
        }

        // An enabled callback takes over system back, so pressing back only emits DidSelectBack.
        // The activity does not finish unless a subscriber closes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actions.onNext(BluetoothSettingsActivityAction.DidSelectBack)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the adapter forwarding and the items updates. The actions subject itself
        // is never completed.
        compositeDisposable.dispose()
    }
}
