/*
 * Base activity that ties each instance's lifetime to a shared registry: on create it registers
 * under its runtime class name with its own id and main-thread scope, and on destroy it cancels
 * that scope before unregistering.
 */
package com.garmevo.sw.ui.component

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.ContainerRegistry
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.ui.AppCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class ContainerizedActivity : AppCompatActivity() {
	companion object : Log()

	private val scope: CoroutineScope = Scopes.main()
	private val instanceId = ContainerRegistry.buildInstanceId()
	/**
	 * Every instance of one subclass shares this key, so instanceId tells them apart; simpleName
	 * is null for anonymous classes, where !! throws.
	 */
	private val containerKey = this::class.simpleName!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (AppCoordinator.didSetupApplication.not()) {
			log.warn("detected the system relaunched this activity; relaunching app and finishing activity")
			AppCoordinator.relaunchApplicationIfNeeded(this)
			finishAffinity()
		}

		ContainerRegistry.instance.onCreate(containerKey, this, instanceId, scope)
	}

	override fun onDestroy() {
		super.onDestroy()

		scope.cancel()
		ContainerRegistry.instance.onDestroy(containerKey, instanceId)
	}
}
