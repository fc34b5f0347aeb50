/*
 * Drives the About screen: once presented, it logs, takes the required view model, and suspends
 * until that view model completes. Only after that does it clear its disposable container.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.ui.component.DefaultCoordinator
import io.reactivex.disposables.CompositeDisposable

class AboutSettingsCoordinator: DefaultCoordinator<AboutSettingsActivity, AboutSettingsViewModel, Unit>(
    AboutSettingsActivity::class, AboutSettingsViewModel::class, Unit::class)
{
    companion object : Log()

    private val disposable = CompositeDisposable()

    override suspend fun onPresented() {
        log.debug("presenting AboutSettingsCoordinator")

        val viewModel = requireViewModel()

        viewModel.awaitComplete()
        disposable.clear()
    }

}
