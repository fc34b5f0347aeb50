package com.garmevo.sw

import android.app.Activity
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import com.garmevo.backend.BackendStandIn
import com.garmevo.backend.TlsFront
import com.garmevo.keystore.AndroidKeyStoreStandIn
import com.garmevo.somewearcore.internal.util.rootCause
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.AppConfig
import com.garmevo.sw.ui.AldanexApplication
import com.garmevo.sw.ui.AppCoordinator
import com.garmevo.sw.ui.base.ShutdownReason
import com.garmevo.sw.ui.home.HomeActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mbientlab.metawear.android.BtleService
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.util.UUID
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The app's start as its users start it, under Robolectric (its host here). Robolectric made
 * AldanexApplication from the manifest, and its onCreate took its test branch; [start] creates the
 * manifest's content providers, as the host does for a new process, then runs the steps of
 * onCreate's other branch in its order by calling the app's own members (the private ones through
 * reflection), with the keystore stand-in in place, the backend stand-in serving the gov host over
 * TLS (TlsFront) and the app's environment pointed at the backend stand-in. Then it plays the host: it hands LaunchActivity its launcher intent, starts
 * each activity the app asks for, lets the main looper run, and tells what the user sees.
 */
class AppStart(
    /** A device the host has plugged in (Launcher: `-Dhotspot=usb`, or `node` for the radio-capable one). */
    val hotspot: Hotspot? = when (System.getProperty("hotspot")) {
        "usb" -> Hotspot()
        "node" -> Hotspot.node()
        else -> null
    },
    /** Devices near the phone over Bluetooth LE, advertising (Launcher: `-Dble=hotspot,node,heart-rate,metawear`); with any, the phone's Bluetooth is on. */
    val nearby: List<BlePeripheral> = BleHost.named(System.getProperty("ble")),
    /** False: the user has turned the phone's Bluetooth off. */
    val bluetoothOn: Boolean = true,
) {
    val app = RuntimeEnvironment.getApplication() as AldanexApplication
    lateinit var backend: BackendStandIn
        private set
    private val activities = mutableListOf<ActivityController<out Activity>>()

    fun start(): AppStart {
        // Frames come as the host's clock moves, as on a device: an endless animation (a spinner)
        // then draws a frame each time the start lets time pass, rather than holding the looper.
        ShadowChoreographer.setPaused(true)
        // What the host does for a new process: it names the process after the package (Robolectric
        // leaves the name unset once the application has meta-data), and creates the manifest's
        // content providers.
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        // The host binds a service the app binds (the MetaWear SDK's): it creates it and hands its binder over.
        Intent(app, BtleService::class.java).let {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(it, it.component, Robolectric.buildService(BtleService::class.java, it).create().get().onBind(it))
        }
        // A phone with a browser: it takes the web links the app opens (they go to hostIntents).
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(browser) }.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        HostMicrophone.install()
        AndroidKeyStoreStandIn.install()
        backend = BackendStandIn.start()
        SharedEnvironmentInfo.gov().let { TlsFront.serve(it.grpcHost, it.grpcPort, backend) }

        // The phone's Bluetooth is on (or off), with the devices near it, before the app starts.
        nearby.forEach { (it as? HotspotBle)?.hotspot?.satellite = backend.store }
        if (nearby.isNotEmpty()) BleHost.switchOn(nearby, bluetoothOn)
        val preferences = call("getAppMetadataPreferences") as SharedPreferences
        val reasonKey = field("shutdownReasonKey") as String
        val reason = preferences.getString(reasonKey, null)?.let {
            preferences.edit().remove(reasonKey).apply()
            ShutdownReason.valueOf(it)
        }
        app.appCoordinator = AppCoordinator(reason)
        if (reason != null && reason != ShutdownReason.SystemKilledApp) call("processPreviousShutDown", reason)
        call("initSystemStatsLogging")
        call("setupMapBox")
        try {
            AppConfig.setup(app, app, Scopes, overrideCoreDatabase = null)
            AppConfig.start()
            if (reason == ShutdownReason.SystemKilledApp) call("processPreviousShutDown", reason)
            // The app's runtime switch, as the debug screen's environment picker makes it.
            EnvironmentUtil.instance.updateEnvironment(
                SharedEnvironmentInfo(backend.host, backend.grpcPort, backend.restUrl, plaintext = true)
            )
            call("uploadLogsIfNeeded")
        } catch (e: Throwable) {
            e.printStackTrace()
            call("handleSetupErrorAndCloseApp", e.rootCause()?.let { call("toShutDownReason", it) })
        }

        launch(checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)))
        hotspot?.apply { satellite = backend.store }?.plugIn(app)
        return this
    }

    /** From Get Started, signs a new user up through Government cloud login > Sign up: the app then shows its registration screen. */
    fun signUp(first: String, last: String, email: String, password: String): AppStart =
        tap("Government cloud login").tap("Sign up")
            .type("First name", first).type("Last name", last).type("Email", email).type("Password", password)
            .tap("Sign up")

    /** From Get Started, signs in through Government cloud login. */
    fun signIn(email: String, password: String): AppStart =
        tap("Government cloud login").type("Email", email).type("Password", password).tap("Sign in")

    /** Starts the app, signs a new user up and taps Skip on the registration screen: the user is on Home. */
    fun home(
        first: String = "Ada",
        last: String = "Park",
        email: String = "ada.park.${UUID.randomUUID().toString().take(8)}@example.com",
        password: String = "password1",
    ): AppStart {
        start().signUp(first, last, email, password).tap("Skip")
        check(topActivity is HomeActivity) { "not on Home: ${screen()}" }
        return this
    }

    /** The activity on top, after the app has had its time on the main looper. */
    val topActivity: Activity?
        get() {
            settle()
            return activities.map { it.get() }.lastOrNull { !it.isFinishing }
        }

    /** Intents the app sent to other apps (browser, pickers, share sheet): the host takes them, and starts nothing here. */
    val hostIntents = mutableListOf<Intent>()

    /** Toasts shown before the user's last action, which the host has taken off the screen. */
    private var toastsGone = 0

    /** The activity on top and the texts shown on it, on its open dialogs and pop-ups and in a toast since the last action. */
    fun screen(): List<String> {
        val top = topActivity ?: return listOf("(no activity)")
        val toast = ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > toastsGone }
        return listOf(top.javaClass.name) + windows(top).flatMap { texts(it) } + listOfNotNull(toast)
    }

    /** Taps what shows [text] (as its text or content description), scrolling lists to it as a user does; [times] taps in quick succession, [long] holds the finger (a long press). */
    fun tap(text: String, times: Int = 1, long: Boolean = false): AppStart {
        val top = checkNotNull(topActivity) { "no activity" }
        toastsGone = ShadowToast.shownToastCount()
        do {
            for (window in windows(top).reversed()) if (tapIn(window, text, long)) return this.also { repeat(times - 1) { tapIn(window, text) }; settle() }
        } while (scroll(windows(top).last()).also { settle() })
        throw AssertionError("nothing shows \"$text\" on ${screen()}")
    }

    /** Holds a finger on the view that shows [text] (as its text or content description) for [duration], as on push-to-talk; the host's clock and the app's threads go on meanwhile. */
    fun hold(text: String, duration: Duration): AppStart {
        val top = checkNotNull(topActivity) { "no activity" }
        toastsGone = ShadowToast.shownToastCount()
        val view = windows(top).reversed().firstNotNullOfOrNull { showing(it, text) } ?: throw AssertionError("nothing shows \"$text\" on ${screen()}")
        touch(view, Offset(view.width / 2f, view.height / 2f), duration) { repeat((it.toMillis() / 100).toInt()) { step(100, 100) } }
        settle()
        return this
    }

    private fun showing(view: View, text: String): View? = when {
        !view.isShown -> null
        (view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { showing(it, text) }
        else -> null
    }

    /** Goes through a paired hotspot's intro slides as its user does: Next to the last one, then Done. */
    fun throughIntro(): AppStart {
        while ("Next" in screen()) tap("Next")
        return tap("Done")
    }

    /** Flips the switch of the row labelled [label] (the first switch at or after it), scrolling to it as a user does. */
    fun toggle(label: String): AppStart {
        val top = checkNotNull(topActivity) { "no activity" }
        do {
            if (windows(top).reversed().any { toggleIn(it, label) }) return this.also { settle() }
        } while (scroll(windows(top).last()).also { settle() })
        throw AssertionError("no switch \"$label\" on ${screen()}")
    }

    /** Types [text] into the field whose hint, label or current text is [field]. */
    fun type(field: String, text: String): AppStart {
        val top = checkNotNull(topActivity) { "no activity" }
        toastsGone = ShadowToast.shownToastCount()
        check(windows(top).reversed().any { typeIn(it, field, text) }) { "no field \"$field\" on ${screen()}" }
        settle()
        return this
    }

    /** Sets the number wheel shown (a NumberPicker) to [number] as a user types it: the tap on its number gives its field focus, and the keyboard's Done key sets the wheel. */
    fun setNumber(number: Int): AppStart {
        fun wheel(view: View): NumberPicker? = (view as? NumberPicker)?.takeIf { it.isShown } ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { wheel(it) }
        val top = checkNotNull(topActivity) { "no activity" }
        val field = checkNotNull(windows(top).reversed().firstNotNullOfOrNull { wheel(it) }) { "no number wheel on ${screen()}" }.children.filterIsInstance<EditText>().single()
        field.requestFocus()
        field.setText(number.toString())
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        return this
    }

    /** The host's document picker, open for the app: the user picks a document called [name] holding [bytes]. */
    fun pick(name: String, bytes: ByteArray): AppStart {
        val request = hostIntents.last { it.action == Intent.ACTION_GET_CONTENT }
        val result = Intent().setData(HostDocuments.add(app, name, bytes))
        shadowOf(checkNotNull(topActivity) { "no activity" }).receiveResult(request, Activity.RESULT_OK, result)
        settle()
        return this
    }

    /** The host's prompt to turn Bluetooth on, open for the app: the user allows it, and the phone's Bluetooth goes on. */
    fun allowBluetooth(): AppStart {
        val request = hostIntents.last { it.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }
        BleHost.switchOn(nearby)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(checkNotNull(topActivity) { "no activity" }).receiveResult(request, Activity.RESULT_OK, null)
        settle()
        return this
    }

    /** The phone's own network goes off, as in airplane mode; a plugged-in device keeps its link. */
    fun offline(): AppStart {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = checkNotNull(connectivity.activeNetwork)
        shadowOf(connectivity).apply { setActiveNetworkInfo(null) }.networkCallbacks.forEach { it.onLost(network) }
        settle()
        return this
    }

    /** Turns the phone: the host recreates the activity on top, keeping its view models, as for any configuration change it does not handle. */
    fun rotate(): AppStart {
        // Robolectric's recreate wants the new window laid out at once, so frames are not held meanwhile.
        ShadowChoreographer.setPaused(false)
        activities.last { !it.get().isFinishing }.recreate()
        ShadowChoreographer.setPaused(true)
        settle()
        return this
    }

    /** Presses the back key: a dialog or pop-up open on top takes it, else the activity on top. */
    @Suppress("DEPRECATION")
    fun back(): AppStart {
        toastsGone = ShadowToast.shownToastCount()
        val top = checkNotNull(topActivity) { "no activity" }
        val window = windows(top).last()
        if (window == top.window.decorView) top.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
        return this
    }

    private fun launch(intent: Intent) {
        val requester = HostInstrumentation.requesters.remove(intent)
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return answerPermissions(intent)
        val component = intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            hostIntents += intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        // The activity gets a copy, as from the host: Robolectric names the component in the intent it is given, and the requester's result is keyed by the intent as sent.
        activities += Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), Intent(intent)).setup()
            .also { started -> requester?.let { startedFor[started] = it to intent } }
    }

    /** The activity that started each one for a result, and the intent it started it with. */
    private val startedFor = mutableMapOf<ActivityController<out Activity>, Pair<Activity, Intent>>()

    /** The host's permission screen: the user allows each permission asked for, and the activity that asked gets the answer, though another may have opened over it. */
    private fun answerPermissions(intent: Intent) {
        val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        shadowOf(app).grantPermissions(*names)
        val activity = activities.map { it.get() }.last { !it.isFinishing && shadowOf(it).lastRequestedPermission?.requestedPermissions.contentEquals(names) }
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result)
    }

    /** Runs the main looper, with time for the app's background work, and starts what it asks for. */
    fun settle() {
        repeat(20) { step(500, 50) }
        activities.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { finished ->
            finished.pause()
            // The host hands a finished activity's result to the activity that started it for that result.
            startedFor.remove(finished)?.let { (requester, intent) ->
                if (!requester.isDestroyed) shadowOf(requester).receiveResult(intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
            }
            finished.stop().destroy()
        }
    }

    /** Waits until [shown] holds for the screen, as a user waits for work done elsewhere, for at most [seconds]; the main looper's clock keeps pace with real time meanwhile. */
    fun waitFor(seconds: Int = 20, shown: (List<String>) -> Boolean): AppStart {
        val until = System.nanoTime() + seconds * 1_000_000_000L
        while (!shown(screen()) && System.nanoTime() < until) step(100, 100)
        settle()
        return this
    }

    /** The main looper's clock moves on [virtualMillis] while other threads get [realMillis]; what the app started meanwhile runs. */
    private fun step(virtualMillis: Long, realMillis: Long) {
        position?.let { giveFix(it) }
        deliverPushes()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(virtualMillis))
        Thread.sleep(realMillis)
        while (true) launch(shadowOf(app).nextStartedActivity ?: break)
        while (true) runService(shadowOf(app).nextStartedService ?: break)
    }

    /** Where the phone is, when its location service has a fix: the host hands it to the app's location requests. */
    var position: Location? = null

    private fun giveFix(fix: Location) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER)) {
            manager.simulateLocation(Location(fix).apply {
                this.provider = provider
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
    }

    /**
     * Google's push service on this phone, a host part: each push held for the app's token goes to
     * the app as the host sends a high-priority one, a foreground broadcast of
     * "com.google.android.c2dm.intent.RECEIVE" with the push's data, which the app's receiver passes
     * on to its messaging service.
     */
    private fun deliverPushes() = FirebaseMessaging.take().forEach { data ->
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        app.sendBroadcast(push.apply { data.forEach { (key, value) -> putExtra(key, value) } })
    }

    /** Creates and starts a service the app starts, as the host does; a hotspot's firmware update is played by [HotspotDfu]. */
    private fun runService(intent: Intent) {
        if (HotspotDfu.serve(app, intent, nearby)) return
        val service = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), intent).create().startCommand(0, ++startId)
    }

    private var startId = 0

    /** The windows shown over [top]: its own, then dialogs and pop-ups in the order they opened. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(top: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val all = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        val decors = activities.map { it.get().window.decorView }.toSet()
        return listOf(top.window.decorView) + all.filter { it !in decors && it.isShown }
    }

    private fun tapIn(view: View, text: String, long: Boolean = false): Boolean = when {
        !view.isShown -> false
        view is ViewRootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode).let { nodes ->
            val shown = nodes.filter { shows(it, text) }
            val click = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
            // A control showing the text before a title of the same words; else a touch on what shows
            // it, or on those words within a sentence (a link).
            shown.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstOrNull { click in it.config }?.config?.get(click)?.action
            }?.invoke()
                ?: shown.firstOrNull()?.let { touch(view.view, it.boundsInRoot.center) }
                ?: nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
                    ?.let { touch(view.view, centerOf(it, text)) }
        } ?: false
        (view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text -> (view.parent as? AdapterView<*>)?.takeIf { !view.isClickable }
            // A plain row of a list (a dialog's choices) is picked by the list; else the control showing the text is pressed.
            ?.let { it.performItemClick(view, it.getPositionForView(view), 0L) }
            ?: generateSequence(view) { it.parent as? View }.first { (if (long) it.isLongClickable else it.isClickable) || it.parent !is View }
                .let { if (long) it.performLongClick() else it.performClick() }
        view is ViewGroup -> (0 until view.childCount).any { tapIn(view.getChildAt(it), text, long) }
        else -> false
    }

    /** A finger on the map shown on top, where it shows [at]: a tap, or held there a second ([longPress]). */
    fun touchMap(at: LatLng, longPress: Boolean = false): AppStart {
        touch(checkNotNull(topActivity) { "no activity" }.window.decorView, onMap(at), if (longPress) Duration.ofSeconds(1) else Duration.ZERO)
        settle()
        return this
    }

    /** A finger drawn across the map shown on top, from where it shows [from] on by [by] pixels, in ten steps of 50 ms. */
    fun dragMap(from: LatLng, by: Offset): AppStart {
        val window = checkNotNull(topActivity) { "no activity" }.window.decorView
        val start = onMap(from)
        val end = start + by
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset) =
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        send(MotionEvent.ACTION_DOWN, start)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            send(MotionEvent.ACTION_MOVE, start + (end - start) * (step / 10f))
        }
        send(MotionEvent.ACTION_UP, end)
        settle()
        return this
    }

    /** Where the map shown on top shows [at], in its window's coordinates. */
    private fun onMap(at: LatLng): Offset {
        val window = checkNotNull(topActivity) { "no activity" }.window.decorView
        fun mapIn(view: View): MapView? = (view as? MapView)?.takeIf { it.isShown } ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { mapIn(it) }
        val mapView = checkNotNull(mapIn(window)) { "no map on ${screen()}" }
        var point = PointF()
        mapView.getMapAsync { point = it.projection.toScreenLocation(at) }
        val origin = IntArray(2).also { mapView.getLocationInWindow(it) }
        return Offset(point.x + origin[0], point.y + origin[1])
    }

    /** A finger down and up at [at] on [view], for what takes touches rather than clicks (ClickableText), held for [hold] as [meanwhile] lets it pass. */
    private fun touch(view: View, at: Offset, hold: Duration = Duration.ZERO, meanwhile: (Duration) -> Unit = { shadowOf(Looper.getMainLooper()).idleFor(it) }): Boolean {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        if (!hold.isZero) meanwhile(hold)
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        return true
    }

    /** The middle of the words [part] within the text that [node] shows, in its root's coordinates. */
    private fun centerOf(node: SemanticsNode, part: String): Offset {
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
        val layout = layouts.single()
        return node.positionInRoot + layout.getBoundingBox(layout.layoutInput.text.text.indexOf(part) + part.length / 2).center
    }

    private fun toggleIn(view: View, label: String): Boolean = when {
        !view.isShown -> false
        view is ViewRootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode).dropWhile { !shows(it, label) }
            .firstOrNull { SemanticsProperties.ToggleableState in it.config }
            ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } ?: false
        view is ViewGroup -> (0 until view.childCount).any { toggleIn(view.getChildAt(it), label) }
        else -> false
    }

    private fun typeIn(view: View, field: String, text: String): Boolean = when {
        !view.isShown -> false
        // A Compose field: the first text field at or after the node that shows [field] (its label, hint or text).
        view is ViewRootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode)
            .dropWhile { !shows(it, field) }.firstOrNull { SemanticsActions.SetText in it.config }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } ?: false
        view is EditText && (view.hint?.toString() == field || view.text.toString() == field) -> true.also { view.setText(text) }
        view is ViewGroup -> (0 until view.childCount).any { typeIn(view.getChildAt(it), field, text) }
        else -> false
    }

    /** Scrolls the first list on [window] that can go further down by one screen; false when none can. */
    private fun scroll(window: View): Boolean {
        if (window is ViewRootForTest) {
            // A list's scroll action reports success at its end too: only a list that can go further is scrolled.
            val node = find(window.semanticsOwner.unmergedRootSemanticsNode) {
                SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.run { value() < maxValue() } == true
            } ?: return false
            return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height.toFloat()) ?: false
        }
        if (window is ViewGroup) {
            for (i in 0 until window.childCount) if (window.getChildAt(i).isShown && scroll(window.getChildAt(i))) return true
        }
        if (window.canScrollVertically(1)) return true.also { window.scrollBy(0, window.height) }
        return false
    }

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun find(node: SemanticsNode, predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(predicate) ?: node.children.firstNotNullOfOrNull { find(it, predicate) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() && SemanticsProperties.Password !in node.config }) +
            node.children.flatMap { texts(it) }

    private fun call(name: String, vararg args: Any?): Any? {
        val method = AldanexApplication::class.java.declaredMethods.single { it.name == name }
        method.isAccessible = true
        return try {
            method.invoke(app, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun field(name: String): Any? =
        AldanexApplication::class.java.getDeclaredField(name).apply { isAccessible = true }.get(app)
}

/**
 * Runs each test in a sandbox of its own, as each start of the app is a process of its own: the app
 * keeps its set-up in process-wide singletons, which one sandbox would share between tests.
 */
class AppProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** The host's USB connection to a plugged-in device stand-in, its download manager, its Bluetooth LE stack and its record of activity results. */
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + Hotspot.UsbConnectionShadow::class.java + HostDownloadManager::class.java +
            BleHost.GattShadow::class.java + BleHost.DeviceShadow::class.java + HostInstrumentation::class.java

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            // A class name that no class has, one per test, so Robolectric keys it a new sandbox.
            .doNotAcquireClass("${method.declaringClass.name}.${method.name}")
            // The map's file source is native (libmapbox-gl.so): instrumented, its native methods do nothing.
            .addInstrumentedClass("com.mapbox.mapboxsdk.storage.FileSource")
            .build()
}
