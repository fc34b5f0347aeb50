package com.garmevo.sw

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garmevo.backend.BackendStandIn
import com.garmevo.keystore.AndroidKeyStoreStandIn
import com.garmevo.somewearcore.internal.util.rootCause
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.AppConfig
import com.garmevo.sw.ui.AldanexApplication
import com.garmevo.sw.ui.AppCoordinator
import com.garmevo.sw.ui.base.ShutdownReason
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start as its users start it, under Robolectric (its host here). Robolectric made
 * AldanexApplication from the manifest, and its onCreate took its test branch; [start] creates the
 * manifest's content providers, as the host does for a new process, then runs the steps of
 * onCreate's other branch in its order by calling the app's own members (the private ones through
 * reflection), with the keystore stand-in in place and the app's environment pointed at the
 * backend stand-in. Then it plays the host: it hands LaunchActivity its launcher intent, starts
 * each activity the app asks for, lets the main looper run, and tells what the user sees.
 */
class AppStart {
    val app = RuntimeEnvironment.getApplication() as AldanexApplication
    private val activities = mutableListOf<ActivityController<out Activity>>()

    fun start(): AppStart {
        // What the host does for a new process: it creates the manifest's content providers.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        AndroidKeyStoreStandIn.install()
        val backend = BackendStandIn.start()

        val preferences = call("getAppMetadataPreferences") as SharedPreferences
        val reasonKey = field("shutdownReasonKey") as String
        val reason = preferences.getString(reasonKey, null)?.let {
            preferences.edit().remove(reasonKey).apply()
            ShutdownReason.valueOf(it)
        }
        app.appCoordinator = AppCoordinator(reason)
        if (reason != null) call("processPreviousShutDown", reason)
        call("initSystemStatsLogging")
        call("setupMapBox")
        try {
            AppConfig.setup(app, app, Scopes, overrideCoreDatabase = null)
            EnvironmentUtil.instance.updateEnvironment(
                SharedEnvironmentInfo(backend.host, backend.grpcPort, backend.restUrl, plaintext = true)
            )
            AppConfig.start()
            call("uploadLogsIfNeeded")
        } catch (e: Throwable) {
            e.printStackTrace()
            call("handleSetupErrorAndCloseApp", e.rootCause()?.let { call("toShutDownReason", it) })
        }

        launch(checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)))
        return this
    }

    /** The activity on top, after the app has had its time on the main looper. */
    val topActivity: Activity?
        get() {
            settle()
            return activities.map { it.get() }.lastOrNull { !it.isFinishing }
        }

    /** The activity on top and the texts shown on it and on its open dialogs. */
    fun screen(): List<String> {
        val top = topActivity ?: return listOf("(no activity)")
        val windows = listOf(top.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return listOf(top.javaClass.name) + windows.flatMap { texts(it) }
    }

    private fun launch(intent: Intent) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        val component = checkNotNull(intent.resolveActivity(app.packageManager)) { "no activity for $intent" }
        activities += Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** Runs the main looper, with time for the app's background work, and starts what it asks for. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
            while (true) launch(shadowOf(app).nextStartedActivity ?: break)
        }
        activities.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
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
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            // A class name that no class has, one per test, so Robolectric keys it a new sandbox.
            .doNotAcquireClass("${method.declaringClass.name}.${method.name}")
            .build()
}
