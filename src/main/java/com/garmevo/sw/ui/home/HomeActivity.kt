/*
 * Hosts the main screen: a bottom navigation bar switches between four tab fragments, and the
 * activity presents bottom sheets for coordinators. onCreate shows the messages tab, attaches the
 * firmware update and device setup coordinators, emits a setup action, starts a delayed
 * auto-connect attempt and enqueues a UDP server worker when local socket connections are enabled.
 * Tabs are kept added and only hidden or shown, looked up by a tag made from the menu item id.
 * Bottom sheets are tracked in maps keyed by CoordinatorToken, and the hidden-state callback
 * clears those maps and reports a dismiss reason. Every lifecycle callback records a metric with
 * memory statistics.
 */
package com.garmevo.sw.ui.home

import android.content.res.Configuration
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Debug
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garmevo.somewearcore.api.HasSoundPlayer
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.api.require
import com.garmevo.somewearcore.udpserver.UdpServer
import com.garmevo.somewearcore.udpserver.UdpServerImpl
import com.garmevo.somewearcore.util.lifecycleMetric
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.DeviceSetupActivity
import com.garmevo.sw.audio.HasHeadset
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.config.AldanexSdkConfig
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ActivityHomeBinding
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.sw.ui.bottomsheet.BottomSheetCoordinator
import com.garmevo.sw.ui.bottomsheet.BottomSheetDismissReason
import com.garmevo.sw.ui.bottomsheet.BottomSheetLayout
import com.garmevo.sw.ui.bottomsheet.BottomSheetPresenter
import com.garmevo.sw.ui.bottomsheet.CoordinatorToken
import com.garmevo.sw.ui.conversation.ConversationFragment
import com.garmevo.sw.ui.device.DeviceIntroCoordinator
import com.garmevo.sw.ui.map.MapOwnerFragment
import com.garmevo.sw.ui.settings.SettingsFragment
import com.garmevo.sw.ui.settings.udpserver.UdpServerWorker
import com.garmevo.sw.ui.utils.SystemStats
import com.garmevo.sw.ui.weather.WeatherFragment
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.uicomponent.ui.DeviceSetupCoordinator
import com.garmevo.uicomponent.ui.FirmwareUpdateCoordinator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity :
    BaseActivity(),
    HasAuthUtil,
    HasUserRecords,
    HasSoundPlayer,
    HasHeadset,
    BottomSheetPresenter,
    HasUserDeviceRegistrationUtil,
    HasAldanexDevice,
    HasMetricUtil,
    HasFeatureFlags {
    companion object : Log()

    private lateinit var views: ActivityHomeBinding

    /**
     * A PublishSubject replays nothing, so a subscriber attached after onCreate never sees
     * DidSetupActivityAndFragments; it only receives actions emitted after it subscribes.
     */
    val actions = PublishSubject.create<HomeAction>()
    /**
     * Disposed in onDestroy, which ends every subscription added to it.
     */
    private var disposables = CompositeDisposable()

    /**
     * Maps each shown sheet's token to its behavior. An entry is removed only by that sheet's own
     * hidden callback, and only while the stored behavior is that same instance.
     */
    private var activeBottomSheets: MutableMap<CoordinatorToken, BottomSheetBehavior<FrameLayout>> = mutableMapOf()
    /**
     * Written just before a sheet is hidden from code so the hidden callback can report why. A
     * missing entry means the user hid the sheet, which is reported as SheetInteraction.
     */
    private val bottomSheetDismissReasons: MutableMap<CoordinatorToken, BottomSheetDismissReason> = mutableMapOf()

    /**
     * Lazy and backed by the binding, so it must not be read before onCreate assigns views, or the
     * lateinit access throws.
     */
    val bottomNavigationBar: BottomNavigationView by lazy { views.bottomNavigationView }
    /**
     * Built at construction but only starts listening in onCreate, bound to lifecycleScope, so its
     * collection ends when the activity is destroyed.
     */
    private val deviceIntroCoordinator = DeviceIntroCoordinator(presenter = toViewPresenter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(views.root)

        val initialToolbarTitle = getString(R.string.messages)
        // The initial tab is shown by calling showFragment directly below, which bypasses the
        // navigation listener that normally sets the title. The title is therefore set here.
        updateToolbarTitle(initialToolbarTitle) // Force initial update

        setupBottomNavigationView()
        showFragment(R.id.action_messages)
        FirmwareUpdateCoordinator(
            AldanexDevice.instance,
            AldanexSdkConfig.firmwareUpdateActivity,
        ).attach(presenter)

        DeviceSetupCoordinator(DeviceSetupActivity::class.java).attach(presenter)

        // Emitted only after the tabs and both coordinators are in place, so subscribers can rely
        // on them.
        actions.onNext(HomeAction.DidSetupActivityAndFragments)

        // Returns at once. The connection attempt runs later in a coroutine.
        tryAutoConnect()

        enqueueUdpServerWorker()
        deviceIntroCoordinator.subscribeToDeviceConnectionUpdates(lifecycleScope)

        lifecycleMetric("LIFE_CYCLE_ON_CREATE") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleMetric("LIFE_CYCLE_ON_RESUME") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleMetric("LIFE_CYCLE_ON_START") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleMetric("LIFE_CYCLE_ON_CONFIG_CHANGE") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    override fun onStop() {
        super.onStop()
        lifecycleMetric("LIFE_CYCLE_ON_STOP") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleMetric("LIFE_CYCLE_ON_PAUSE") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    /**
     * A snapshot taken at construction: the given pair plus the current SystemStats memory info
     * and native heap figures, which Debug reports in bytes. Each metric therefore carries the
     * values from the moment it was built.
     */
    class SystemAnalytic(pair: Pair<String, String>) : HashMap<String, Any>() {
        init {
            put(pair.first, pair.second)
            put("availMem", SystemStats.stats.value.memoryInfo.availMem)
            put("totalMem", SystemStats.stats.value.memoryInfo.totalMem)
            put("lowMemory", SystemStats.stats.value.memoryInfo.lowMemory)
            put("threshold", SystemStats.stats.value.memoryInfo.threshold)
            put("nativeHeapSize", Debug.getNativeHeapSize())
            put("nativeHeapAllocatedSize", Debug.getNativeHeapAllocatedSize())
            put("nativeHeapFreeSize", Debug.getNativeHeapFreeSize())
        }
    }

    // SW Connect
    private val workManager: WorkManager = WorkManager.getInstance(this)
    /**
     * Runs only when local socket connections are enabled. REPLACE under a fixed unique name
     * cancels any queued or running worker of that name before adding this one, so a recreated
     * activity leaves only one of them.
     */
    private fun enqueueUdpServerWorker() {
        log.debug("enqueueUdpServerWorker: start ${UdpServer.isLocalSocketConnectionEnabled()}")
        if (UdpServer.isLocalSocketConnectionEnabled()) {
            log.debug("enqueueUdpServerWorker: Enqueuing worker")
            val udpServerWorkRequest = OneTimeWorkRequestBuilder<UdpServerWorker>()
                .addTag(UdpServerImpl.WORKER_TAG)
                .build()
            workManager.enqueueUniqueWork(
                "UdpServerWorker",
                ExistingWorkPolicy.REPLACE,
                udpServerWorkRequest,
            )
        }
    }

    /**
     * Proceeds if either auto-connect is on or local socket connections are enabled; a null
     * auto-connect value counts as off. After one second it acts only if the device is still
     * Disconnected. It takes the USB path when any USB device is attached and scans otherwise. The
     * coroutine is cancelled with the lifecycle, so a destroyed activity never reaches the toggle.
     */
    private fun tryAutoConnect() {
        lifecycle.coroutineScope.launch {
            log.debug("tryAutoConnect: start ${UdpServer.isLocalSocketConnectionEnabled()}")
            if (userRecords.autoConnectToNode.value != true && !UdpServer.isLocalSocketConnectionEnabled()) return@launch
            delay(1_000)
            // The state is read after the delay, so a connection that starts within that second
            // skips both toggles.
            if (aldanexDevice.connectionState.value == DeviceConnectionState.Disconnected) {
                log.debug("tryAutoConnect: auto connect to node is enabled, attempting to connect to node...")
                if (checkUsbEnabled()) {
                    aldanexDevice.toggleUsbConnect()
                } else {
                    aldanexDevice.toggleScan()
                }
            }
        }
    }

    // check if UsbManager has any device attached then call usb connect
    private fun checkUsbEnabled(): Boolean {
        val manager = application.getSystemService(USB_SERVICE) as UsbManager
        // Any attached USB device counts, whatever its type, so any such device selects the USB
        // path in tryAutoConnect.
        return manager.deviceList.values.isNotEmpty()
    }

    /**
     * The active tab gets the first chance to consume back, then the other fragments in manager
     * order. Fragments that are not BaseFragment are skipped. If none returns true, the activity
     * finishes.
     */
    override fun onBackPressed() {
        // We want the active fragment to be prioritized over other fragments.
        val (active, inactive) = supportFragmentManager.fragments.partition { it.tag == activeFragmentTag }
        val fragments = active + inactive
        for (fragment in fragments) {
            if (fragment is BaseFragment<*> && fragment.onBackPressed()) return
        }
        finish()
    }

    /**
     * Sound player and headset are released before super.onDestroy. The destroy metric is recorded
     * after it.
     */
    override fun onDestroy() {
        log.debug("onDestroy: start")
        disposables.dispose()
        soundPlayer.release()
        headset.release()

        super.onDestroy()
        lifecycleMetric("LIFE_CYCLE_ON_DESTROY") {
            extras = SystemAnalytic("source" to "HomeActivity")
        }
    }

    // Start: Bottom Navigation Methods

    private fun updateToolbarTitle(title: String) {
        setTitle(title) // optional: keeps system title in sync
        supportActionBar?.title = title
    }

    /**
     * Setting selectedItemId fires the selection listener, which updates the title and shows the
     * map tab. If the map tab is already selected, the empty reselect listener makes this do
     * nothing.
     */
    fun switchBottomNavigationItemToTracking() {
        val trackingMenuItem = views.bottomNavigationView.menu.findItem(R.id.action_map)
        log.debug("switchBottomNavigationItemToTracking : start id= ${trackingMenuItem.title} ${trackingMenuItem.itemId}")
        views.bottomNavigationView.selectedItemId = trackingMenuItem.itemId
    }

    private fun setupBottomNavigationView() {
        views.bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            val title = menuItem.title
            updateToolbarTitle(title.toString())
            showFragment(menuItem.itemId)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // Reselecting the current item does nothing.
        views.bottomNavigationView.setOnNavigationItemReselectedListener { }
    }

    /**
     * Builds a new fragment for one of the four menu ids; any other id throws
     * IllegalArgumentException. It is only called when no fragment with that tag exists yet.
     */
    private fun fragmentForId(fragmentId: Int) =
        when (fragmentId) {
            R.id.action_messages -> ConversationFragment.newInstance()
            R.id.action_map -> MapOwnerFragment()
            R.id.action_weather -> WeatherFragment.newInstance()
            R.id.action_settings -> SettingsFragment()
            else -> throw IllegalArgumentException("Invalid fragmentId: $fragmentId")
        }

    /**
     * Null until the first showFragment call, so on that first call nothing is hidden.
     */
    private var activeFragmentTag: String? = null

    /**
     * The tag is the menu id's decimal string, so each tab has at most one fragment. The current
     * tab is hidden and the target is shown if it exists, or else created and added, which keeps
     * each tab's state across switches. commitAllowingStateLoss lets the switch go through after
     * state is saved, at the cost of losing it on restore.
     */
    private fun showFragment(fragmentId: Int): Fragment {
        val fragmentManager = supportFragmentManager
        val fragmentTag = fragmentId.toString()
        val transaction = fragmentManager.beginTransaction()
        val currentFragment = activeFragmentTag?.let { fragmentManager.findFragmentByTag(it) }
        if (currentFragment != null) {
            transaction.hide(currentFragment)
            // Leaving the messages tab is announced before the transaction commits.
            if (currentFragment.tag == R.id.action_messages.toString()) {
                actions.onNext(HomeAction.DidHideConversationTab)
            }
        }
        var fragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            fragment = fragmentForId(fragmentId)
            transaction.add(R.id.fragmentContainer, fragment, fragmentTag)
        } else {
            transaction.show(fragment)
        }
        activeFragmentTag = fragmentTag
        transaction.setReorderingAllowed(true)
        transaction.commitAllowingStateLoss()
        return fragment
    }

    // End: Bottom Navigation Methods

    // Start: Bottom Sheet Methods

    private fun presentBottomSheetWithView(
        contentView: View,
        coordinator: BottomSheetCoordinator,
        @BottomSheetBehavior.State startState: Int,
        token: CoordinatorToken,
        onDismiss: (BottomSheetDismissReason) -> Unit,
    ): CoordinatorToken {
        // The Material constants from STATE_DRAGGING (1) to STATE_HALF_EXPANDED (6) all pass.
        // STATE_EXPANDED (3), which presentBottomSheetCoordinator uses, is within that range.
        log.require(
            startState in BottomSheetBehavior.STATE_DRAGGING..BottomSheetBehavior.STATE_HALF_EXPANDED,
            "Not a valid bottom sheet state.",
        )

        val newBottomSheet = BottomSheetLayout(contentView, applicationContext)
        log.debug("presentBottomSheetWithView: start; view=${contentView.javaClass.simpleName}, startState=$startState, token=$token.")

        addBottomSheetToMainLayout(newBottomSheet)

        val behavior = BottomSheetBehavior.from(newBottomSheet.contentArea)
        behavior.state = startState

        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    /* no-op */
                }

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Only STATE_HIDDEN matters. It reads and clears the dismiss reason, drops
                    // this token's map entries if they still belong to this sheet, calls
                    // onDismiss, and then removes the sheet view.
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            val reason = bottomSheetDismissReasons[token] ?: BottomSheetDismissReason.SheetInteraction
                            bottomSheetDismissReasons.remove(token)

                            // An identity check, so an old sheet hiding late under a reused token
                            // cannot remove the entries of a newer sheet stored under that token.
                            if (activeBottomSheets[token] === behavior) {
                                activeBottomSheets.remove(token)
                                coordinators.remove(token)
                            }
                            log.debug("removing token=$token with dismiss reason $reason")

                            onDismiss(reason)

                            views.mainConstraintLayout.removeView(newBottomSheet)
                        }
                    }
                }
            },
        )

        // Runs after the callback is attached but before this token is stored, so it hides the
        // sheets already on screen and not the new one.
        dismissActiveBottomSheets()

        coordinators[token] = coordinator
        activeBottomSheets[token] = behavior
        return token
    }

    private fun addBottomSheetToMainLayout(bottomSheet: BottomSheetLayout) {
        views.mainConstraintLayout.addView(bottomSheet)
        bottomSheet.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        bottomSheet.bringToFront()
    }

    // Region: BottomSheetPresenter

    private val coordinators = mutableMapOf<CoordinatorToken, BottomSheetCoordinator>()

    /**
     * A coordinator without a content view is ignored. Sheets always open expanded.
     */
    override fun presentBottomSheetCoordinator(coordinator: BottomSheetCoordinator) {
        val contentView = coordinator.contentView ?: return
        presentBottomSheetWithView(
            contentView = contentView,
            coordinator = coordinator,
            startState = BottomSheetBehavior.STATE_EXPANDED,
            token = coordinator.token,
        ) {
            // Keeps the coordinator entry when a newer sheet under the same token is still active,
            // and otherwise removes it.
            if (activeBottomSheets[coordinator.token] == null) coordinators.remove(coordinator.token)
            coordinator.onRemoved(it)
        }
    }

    override fun dismissBottomSheetCoordinator(token: CoordinatorToken) {
        log.debug("dismissRegularBottomSheet; start. token=$token")

        // An unknown or already dismissed token is a no-op.
        val behavior = activeBottomSheets[token]
        if (behavior == null) {
            log.debug("dismissRegularBottomSheet: skip; could not find token.")
            return
        }

        // Hide the sheet; the callback will perform cleanup for us.
        bottomSheetDismissReasons[token] = BottomSheetDismissReason.Programmatic
        // Hiding triggers the STATE_HIDDEN callback, which clears the maps and calls onDismiss.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * True while any token still maps to a behavior, including sheets that are animating toward
     * hidden.
     */
    override fun isBottomSheetVisible(): Boolean = activeBottomSheets.isNotEmpty()

    override fun dismissAllBottomSheets() {
        dismissActiveBottomSheets()
    }

    // End: Region: BottomSheetPresenter

    private fun dismissActiveBottomSheets(): Boolean {
        // Reports whether any coordinator was registered before this call.
        val wasActive = coordinators.keys.isNotEmpty()
        coordinators.keys.forEach { token ->
            val coordinator = coordinators[token]
            if (coordinator != null) {
                dismissBottomSheetCoordinator(token)
                // Overwrites the Programmatic reason set inside dismissBottomSheetCoordinator, so
                // a hidden callback arriving afterwards reports Replaced.
                bottomSheetDismissReasons[token] = BottomSheetDismissReason.Replaced
            }
        }
        // Clears every coordinator entry at once. activeBottomSheets keeps its entries until each
        // sheet's hidden callback runs.
        coordinators.keys.clear()
        return wasActive
    }

    // End: Bottom Sheet Methods
}
