/*
 * Runs a firmware update on the device and shows its progress. Progress values from the view model
 * drive the progress bar, while the update itself runs in a coroutine launched on presenter. A
 * Success or Busy result closes the screen. Any other result opens a try-again dialog, which
 * restarts the update if the user confirms, or otherwise disconnects the device and closes.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.viewmodels.device.FirmwareUpdateViewModel
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.ui.CoreDialogs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.launch

class FirmwareUpdateActivity : BaseActivity(), HasAldanexDevice {

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { FirmwareUpdateViewModel() })
                .get(FirmwareUpdateViewModel::class.java)
    }

    private val progressBar: ProgressBar by findView(R.id.progressBar)

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware_update)

        // A value of 0 switches the bar to indeterminate; any other value, such as 40, is shown as
        // determinate progress.
        viewModel.progress
                .subscribeBy(
                        onNext = {
                            progressBar.isIndeterminate = it == 0
                            progressBar.progress = it!!
                        }
                ).addTo(disposable)

        startFirmwareUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the progress subscription so it stops touching the destroyed views.
        disposable.clear()
    }

    private fun startFirmwareUpdate() {
        presenter.launch {
            val result = aldanexDevice.startFirmwareUpdate()
            // Busy is handled like Success, so the screen closes without a retry prompt.
            if (result == FirmwareUpdateResult.Success || result == FirmwareUpdateResult.Busy) {
                finish()
            } else {
                presentTryAgainDialog()
            }
        }
    }

    private fun presentTryAgainDialog() {
        presenter.launch {
            val retry = CoreDialogs.presentTryAgain(this@FirmwareUpdateActivity)
            // Comparing with true means a null answer counts as declining, which leads to
            // disconnecting and closing.
            if (retry == true) {
                startFirmwareUpdate()
            } else {
                aldanexDevice.disconnect()
                finish()
            }
        }
    }

}
