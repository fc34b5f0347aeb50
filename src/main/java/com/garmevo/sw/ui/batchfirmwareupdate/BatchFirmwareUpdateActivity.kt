/*
 * Hosts the screen for updating firmware on several hotspot devices at once and turns every user
 * input (list taps, scan and install buttons, toolbar navigation, system back, the cancel menu
 * item) into an Action on a single stream. The view model's streams drive the UI the other way:
 * the device sections, the scanning state, the install-session banner, the bottom bar and the
 * toolbar title. All of these subscriptions are created in onCreate, delivered on the main thread
 * and collected in one disposable that is cleared in onDestroy.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityBatchFirmwareUpdateBinding
import com.garmevo.sw.ui.Dividers
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.batchfirmwareupdate.InstallBottomBarStatus.Hidden
import com.garmevo.sw.ui.batchfirmwareupdate.InstallBottomBarStatus.RescanAndInstall
import com.garmevo.sw.ui.batchfirmwareupdate.InstallBottomBarStatus.RescanOnly
import com.garmevo.sw.ui.batchfirmwareupdate.InstallSessionStatus.Cancelling
import com.garmevo.sw.ui.batchfirmwareupdate.InstallSessionStatus.Complete
import com.garmevo.sw.ui.batchfirmwareupdate.InstallSessionStatus.InProgress
import com.garmevo.sw.ui.batchfirmwareupdate.InstallSessionStatus.NotStarted
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.extension.setVisibleElseInvisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class BatchFirmwareUpdateActivity : BindingActivity<ActivityBatchFirmwareUpdateBinding>() {
    /**
     * User intents this screen emits; the activity only reports them and reacts to nothing it
     * sends itself.
     */
    sealed class Action {
        object DidSelectStartScan : Action()
        object DidSelectStartInstall : Action()
        data class DidSelectFailedDevice(val id: String) : Action()
        object DidSelectBack : Action()
    }

    /**
     * Created lazily through ViewModelProvider, so one instance is kept across configuration
     * changes and the factory lambda runs only when no stored instance exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this,
                ViewModelFactory { BatchFirmwareUpdateViewModel() })
                .get(BatchFirmwareUpdateViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBatchFirmwareUpdateBinding = ActivityBatchFirmwareUpdateBinding
            .inflate(inflater)

    /**
     * A PublishSubject passes each Action only to subscribers present at the moment of emission,
     * so an action emitted before anything subscribes is lost.
     */
    val actions: PublishSubject<Action> = PublishSubject.create()

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this

        val layoutManager = LinearLayoutManager(context)
        views.batchFirmwareUpdateListView.layoutManager = layoutManager
        val adapter = BatchFirmwareUpdateListAdapter()
        views.batchFirmwareUpdateListView.adapter = adapter
        views.batchFirmwareUpdateListView.addItemDecoration(Dividers.defaultRecyclerView(context))
        // Translates adapter events into screen actions: the adapter's start request becomes a
        // scan, not an install, and a failed-device tap keeps its id. Other adapter actions are
        // ignored.
        adapter.actions.subscribeBy(
                onNext = {
                    if (it is BatchFirmwareUpdateListAdapter.Action.DidSelectStartBatchFirmwareUpdate) {
                        actions.onNext(Action.DidSelectStartScan)
                    } else if (it is BatchFirmwareUpdateListAdapter.Action.DidSelectFailedDevice) {
                        actions.onNext(Action.DidSelectFailedDevice(it.id))
                    }
                }
        ).addTo(disposable)

        views.batchFirmwareScanButton.onClick {
            actions.onNext(Action.DidSelectStartScan)
        }
        views.batchFirmwareInstallButton.onClick {
            actions.onNext(Action.DidSelectStartInstall)
        }

        // Each emission replaces the whole section list and redraws every row, since no item-level
        // change is computed.
        viewModel.sections
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            adapter.sections = it
                            adapter.notifyDataSetChanged()
                        }
                ).addTo(disposable)

        // The scanning view and the list swap visibility; using invisible rather than gone keeps
        // both laid out so the screen does not shift.
        viewModel.isScanning
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            views.batchFirmwareUpdateScanningView.setVisibleElseInvisible(it)
                            views.batchFirmwareUpdateListView.setVisibleElseInvisible(!it)
                        }
                ).addTo(disposable)

        viewModel.installSessionStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { showBanner(it) })
                .addTo(disposable)

        viewModel.showBottomBar.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { handleBottomBarStatusChange(it) })
                .addTo(disposable)

        // Delivery is posted to the main thread, so it arrives after onCreate has run
        // setupToolbar; a non-empty version therefore replaces the "HOTSPOTS" title, while an
        // empty one leaves it unchanged.
        viewModel.targetFirmwareVersion
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (!it.isEmpty()) {
                        supportActionBar?.title = "Hotspots: ${it.displayString}"
                    }
                }
            )
            .addTo(disposable)

        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription made in onCreate, including the adapter's, so no
        // callback reaches the destroyed views.
        disposable.clear()
    }

    private fun setupToolbar() {
        setSupportActionBar(views.batchFirmwareUpdateToolbar.toolbar)
        supportActionBar?.title =
                "Hotspots".uppercase()

        ActionBars.styleBackButton(supportActionBar)
        // The home-as-up arrow is hidden, yet the toolbar's navigation click still emits
        // DidSelectBack if a navigation icon is present.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        views.batchFirmwareUpdateToolbar.toolbar.setNavigationOnClickListener { actions.onNext(Action.DidSelectBack) }

        // An always-enabled callback consumes system back, so the activity does not finish by
        // default; it only emits DidSelectBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actions.onNext(Action.DidSelectBack)
            }
        })
    }

    companion object : Log()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.batch_dfu_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The cancel item emits the same DidSelectBack as the back controls, and the event still
        // goes to super afterwards.
        if (item.itemId == R.id.batchDfuCancel) {
            actions.onNext(Action.DidSelectBack)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only NotStarted hides the banner. For it every lookup below yields null, so the text, icon
     * and colour keep their earlier values while hidden. For example, Cancelling shows the
     * cancelling text, the warning icon and the tertiaryOnSurface background.
     */
    private fun showBanner(status: InstallSessionStatus) {
        views.batchFirmwareUpdateBanner.setVisibleElseGone(status != NotStarted)

        val text = views.batchFirmwareBannerText
        val icon = views.batchFirmwareBannerIcon

        val statusText = when (status) {
            NotStarted -> null
            InProgress -> R.string.batch_firmware_page_status_in_progress
            Cancelling -> R.string.batch_firmware_page_status_cancelling
            Complete -> R.string.batch_firmware_page_status_success
        }

        // The nested lets run only for statuses with text, and each of those also has an icon and
        // a colour.
        statusText?.let {
            text.text = getString(statusText)
            val statusIconRes = when (status) {
                NotStarted -> null
                InProgress, Cancelling -> R.drawable.ic_warning_icon
                Complete -> R.drawable.ic_check_icon
            }

            statusIconRes?.let {
                icon.setImageResource(statusIconRes)
                val bannerBackgroundRes = when (status) {
                    NotStarted -> null
                    InProgress -> R.color.secondaryAccent
                    Cancelling -> R.color.tertiaryOnSurface
                    Complete -> R.color.tertiaryAccent
                }
                bannerBackgroundRes?.let {
                    views.batchFirmwareUpdateBanner.setBackgroundColor(color(bannerBackgroundRes))
                }
            }
        }
    }

    /**
     * RescanOnly disables the install button and RescanAndInstall enables it, each with a matching
     * background. Hidden hides the bar and leaves the button as it was.
     */
    private fun handleBottomBarStatusChange(status: InstallBottomBarStatus) {
        with (views) {
            batchInstallBottomBar.setVisibleElseGone(status != Hidden)
            (batchInstallBottomBar).bringToFront()

            if (status == RescanOnly) {
                batchFirmwareInstallButton.isEnabled = false
                batchFirmwareInstallButton.setBackgroundResource(R.drawable.soft_corners_button_shape_disabled)
            } else if (status == RescanAndInstall) {
                batchFirmwareInstallButton.isEnabled = true
                batchFirmwareInstallButton.setBackgroundResource(R.drawable.soft_corners_button_ripple_primary)
            }
        }
    }
}
