/*
 * Shows a screen that lists Bluetooth push-to-talk buttons in sections and offers a refresh menu
 * entry. onCreate inflates the layout, gets the view model and wires the adapter. It then
 * subscribes to the view model's sections and scanning flag, switching to the main thread before
 * touching views. User choices (a device tap or refresh) are pushed onto the public actions
 * subject for whatever listens to it. The activity also registers itself as a presenter with the
 * button coordinator, and all of its subscriptions are disposed in onDestroy.
 */
package com.garmevo.sw.ui.radio

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.audio.BlePttButtonCoordinator
import com.garmevo.sw.audio.HasBlePttButtonCoordinator
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityBluetoothButtonsBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class BluetoothButtonsActivity : BaseActivity(), HasBlePttButtonCoordinator, HasLifecycleContainerRegistry {

    /**
     * Emits user intents; a PublishSubject replays nothing, so only listeners subscribed before a
     * tap or refresh receive it.
     */
    val actions = PublishSubject.create<Action>()

    /**
     * Collects every subscription made in onCreate so that they all end together in onDestroy.
     */
    private val disposable = CompositeDisposable()
    private lateinit var views: ActivityBluetoothButtonsBinding
    private lateinit var viewModel: BluetoothButtonsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views = ActivityBluetoothButtonsBinding.inflate(layoutInflater)
        setContentView(views.root)
        // The factory builds the view model with no arguments, and the provider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory { BluetoothButtonsViewModel() })[BluetoothButtonsViewModel::class.java]

        setupToolbar()

        val linearLayoutManager = LinearLayoutManager(this)
        val adapter = PttButtonSettingListAdapter()
        views.deviceList.apply {
            layoutManager = linearLayoutManager
            setAdapter(adapter)
            addItemDecoration(Dividers.defaultRecyclerView(context))
        }

        adapter.selectedItem
            .subscribeBy { actions.onNext(Action.DidSelectDevice(it)) }
            .addTo(disposable)

        viewModel.sections
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { sections ->
                adapter.sections = sections
                // The whole section list is replaced on each emission, so the adapter redraws
                // everything rather than updating single rows.
                adapter.notifyDataSetChanged()
            }
            .addTo(disposable)

        viewModel.isScanning
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isScanning ->
                views.scanningLayout.setVisibleElseGone(isScanning)
                // The list and the scanning layout are mutually exclusive, and isScanning starts
                // false, so the list shows first.
                views.deviceList.setVisibleElseGone(!isScanning)
            }
            .addTo(disposable)

        blePttButtonCoordinator.registerPresenter(toViewPresenter())
    }

    private fun setupToolbar() {
        setSupportActionBar(views.navigationBar.toolbar)

        supportActionBar?.run {
            title = getString(R.string.ptt_buttons).uppercase(Locale.ROOT)
        }
        ActionBars.styleBackButton(supportActionBar)
        views.navigationBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) = super.onCreateOptionsMenu(
        menu.apply {
            menuInflater.inflate(R.menu.ble_ptt_button_menu, this)
        }
    )

    /**
     * Refresh is turned into an action, and the item is still passed to super unchanged
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem) = super.onOptionsItemSelected(item.apply {
        when (this.itemId) {
            R.id.refreshButton -> actions.onNext(Action.DidSelectRefresh)
        }
    })

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    sealed class Action {
        object DidSelectRefresh : Action()
        data class DidSelectDevice(val item: BluetoothButtonItem) : Action()
    }
}
