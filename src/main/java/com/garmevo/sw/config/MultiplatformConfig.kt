/*
 * Connects the shared multiplatform module to this app's Android implementations. setup installs a
 * database adapter and factory lambdas for the coordinator context, location permission checker,
 * live location and integrated GPS unit. It also registers how each Presentable screen is shown.
 * start then starts the integrated GPS unit, so setup must be called before it.
 */
package com.garmevo.sw.config

import android.content.Context
import android.content.Intent
import com.garmevo.somewearshared.database.SharedRealmModule
import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearshared.util.IntegratedGpsUnit
import com.garmevo.somewearshared.util.LiveLocationUtil
import com.garmevo.somewearshared.util.LocationPermissionsChecker
import com.garmevo.somewearshared.util.IntegratedGpsUnitImpl
import com.garmevo.somewearshared.util.Presentable
import com.garmevo.somewearshared.util.PresenterRegistry
import com.garmevo.sw.multiplatform.CoordinatorContextImpl
import com.garmevo.sw.multiplatform.DatabaseAdapter
import com.garmevo.sw.ui.contact.WorkspaceContactPickerActivity
import com.garmevo.sw.utils.LiveLocationUtilImpl
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.workspace.WorkspacePickerCoordinator

object MultiplatformConfig : HasRealm {

    fun setup(context: Context) {
        SharedRealmModule.setup { DatabaseAdapter() }

        // Each provider is a lambda, so its object is built only when the lambda is called, using
        // the context captured here.
        CoordinatorContext.instanceProvider = { CoordinatorContextImpl() }
        LocationPermissionsChecker.instanceProvider = { AldanexLocationPermissionsChecker(context) }
        LiveLocationUtil.instanceProvider = { LiveLocationUtilImpl(context) }
        IntegratedGpsUnit.instanceProvider = { IntegratedGpsUnitImpl() }

        PresenterRegistry.register(
            Presentable.ActiveWorkspacePicker to {
                val coordinator = WorkspacePickerCoordinator()
                coordinator.present(it)
            },
            Presentable.WorkspaceContactPicker to {
                it.startActivity(Intent(it, WorkspaceContactPickerActivity::class.java))
            }
        )
    }

    fun start() {
        IntegratedGpsUnit.instance.start()
    }

    fun destroy() {
    }
}
