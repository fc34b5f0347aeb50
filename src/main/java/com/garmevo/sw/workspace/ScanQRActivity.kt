/*
 * Runs a Compose screen that joins a workspace by scanning a QR code with the back camera, and
 * offers a button that opens a screen for pasting the code instead. The activity gets a wrapped
 * JoinWorkspaceViewModel, registers itself as its delegate and draws whatever pageState holds: the
 * scanner for Main, an error section for JoinError, a spinner for RequestingJoin. Scanner setup
 * runs from the AndroidView update callback. It checks or requests camera permission, then builds
 * a CodeScanner whose decode callback passes the token to the view model, which reports back
 * through onJoinSuccess. The scanner field and isCameraPermitted flag are shared between setup and
 * onResume/onPause, so a preview starts only once setup has run and permission is held.
 */
package com.garmevo.sw.workspace

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.ContainerizedActivity
import com.garmevo.sw.ui.component.Pages
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.ui.component.context
import com.garmevo.uicomponent.util.toFullContext
import com.garmevo.uicomponent.workspace.JoinWorkspaceViewModel
import kotlinx.coroutines.launch

class ScanQRActivity : ContainerizedActivity(),
    JoinWorkspaceViewModel.Delegate,
    HasUserContextUtil {

    private val log = LogModule.logger("ScanQRActivity")
    /**
     * Assigned in onCreate; reading viewModel before that throws because the property is lateinit.
     */
    private lateinit var viewModelWrapper: JoinWorkspaceViewModelWrapper
    val viewModel get() = viewModelWrapper.inner

    private val cameraViewWidth: Dp = 280.dp

    /**
     * Stays null until initQRCodeScanner gets past the permission check, so the safe calls in
     * startPreview and onPause do nothing before then.
     */
    private var scanner: CodeScanner? = null

    /**
     * The scanner and the error section both use this modifier, so they fill the same 280 by 340
     * dp box with 5 dp rounded corners and the layout does not jump when the state changes.
     */
    val scannerViewModifier = Modifier
        .width(cameraViewWidth)
        .clip(RoundedCornerShape(5.dp))
        .height(340.dp)

    /**
     * Written only by initQRCodeScanner; startPreview checks it before touching the camera.
     */
    private var isCameraPermitted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps the wrapper across configuration changes; the factory lambda runs
        // only when no instance is stored for this activity yet.
        viewModelWrapper = ViewModelProvider(this, ViewModelFactory {
            JoinWorkspaceViewModelWrapper()
        })[JoinWorkspaceViewModelWrapper::class.java]

        // Without this the view model has no way to call onJoinSuccess on this screen.
        viewModel.delegate = this

        setContent {
            Pages.BasicNavBarPage(
                context().getString(R.string.swui_join_workspace_nav_bar_title),
                onBackClick = { finish() },
            ) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer(Spacers.s24)

                    Text(
                        context().getString(R.string.swui_join_workspace_scan_qr),
                        color = Colors.secondaryOnSurface,
                        style = TextStyles.bodyTextStyle16,
                    )

                    VerticalSpacer(Spacers.s32)

                    // collectAsState recomposes this column on every pageState change, so the when
                    // below swaps the visible section.
                    val pageState by viewModel.pageState.collectAsState()

                    when (pageState) {
                        is JoinWorkspaceViewModel.PageState.Main -> {
                            QRCodeScannerView(scannerViewModifier)
                        }

                        is JoinWorkspaceViewModel.PageState.JoinError -> {
                            // The explicit cast is needed because pageState is a delegated
                            // property, which Kotlin will not smart-cast.
                            val joinError = pageState as JoinWorkspaceViewModel.PageState.JoinError
                            JoinErrorSection(joinError.errorReason)
                        }

                        is JoinWorkspaceViewModel.PageState.RequestingJoin -> {
                            CircularProgressIndicator(color = Colors.primaryAccent)
                        }

                        else -> {}
                    }

                    VerticalSpacer(Spacers.s48)

                    Buttons.FlatButton(onClick = {
                        presentPasteQrScreen()
                    }) {
                        Text(context().getString(R.string.swui_join_workspace_paste_qr))
                    }
                }
            }
        }
    }

    @Composable
    fun JoinErrorSection(reason: JoinWorkspaceViewModel.ErrorReason) {
        // The header and message are string resource ids from the view model's mapping of the
        // reason, and the retry action goes to selectedRetry.
        JoinWorkspaceViews.ErrorSection(
            modifier = scannerViewModifier,
            header = getString(viewModel.errorReasonToHeader(reason)),
            message = getString(viewModel.errorReasonToMessage(reason)),
        ) {
            viewModel.selectedRetry()
        }
    }

    override fun onJoinSuccess(workspaceName: String, wasAlreadyActive: Boolean) {
        // An already active workspace and a new join both show a toast and close the screen.
        if (wasAlreadyActive) {
            showAlreadyActiveToast(workspaceName)
            finish()
        } else {
            showSuccessToast(workspaceName)
            finish()
        }
    }

    private fun showSuccessToast(workspaceName: String) {
        val msg = getString(R.string.swui_join_workspace_success, workspaceName)
        toFullContext().showToast(msg, Toast.LENGTH_SHORT)
    }

    private fun showAlreadyActiveToast(workspaceName: String) {
        val msg = getString(R.string.swui_join_workspace_already_active, workspaceName)
        toFullContext().showToast(msg, Toast.LENGTH_SHORT)
    }

    // ----------------------------------------------------------------------------------
    // region Navigation
    // ----------------------------------------------------------------------------------

    fun presentPasteQrScreen() {
        val intent = Intent(this, PasteQRActivity::class.java)
        startActivity(intent)
    }

    // endregion

    // ----------------------------------------------------------------------------------
    // region Scanning
    // ----------------------------------------------------------------------------------

    @Composable
    fun QRCodeScannerView(modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()
        // The factory builds the wrapper view once, but update runs on first layout and again on
        // later recompositions, and each run launches a fresh setup. The launched coroutine is
        // cancelled when this composable leaves composition, for example when the state turns to
        // JoinError.
        AndroidView(
            factory = { ctx -> QRCodeScannerViewWrapper(ctx) },
            modifier = modifier,
            update = { wrapper -> coroutineScope.launch { initQRCodeScanner(wrapper) } }
        )
    }

    suspend fun initQRCodeScanner(viewWrapper: QRCodeScannerViewWrapper) {

        val scannerView = viewWrapper.views.scannerView

        // When permission is already granted there is no prompt; otherwise requestPermissions
        // suspends until the user answers.
        val hasCameraPermission = checkSelfPermission(
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (hasCameraPermission) {
            isCameraPermitted = true
        } else {
            log.debug("setupQRCodeScanner: will request camera permissions")
            val result = toViewPresenter().requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA)
            )
            log.debug("setupQRCodeScanner: permissionResult=$result")
            isCameraPermitted = result.successful
        }

        // A denial puts the page into JoinError with CameraPermissionRequired, which removes the
        // scanner view from the screen.
        if (!isCameraPermitted) {
            viewModel.pageState.value = JoinWorkspaceViewModel.PageState.JoinError(
                JoinWorkspaceViewModel.ErrorReason.CameraPermissionRequired
            )
            return
        }

        // Each setup run puts a new CodeScanner in the field in place of any earlier one.
        scanner = CodeScanner(this, scannerView)
        scanner!!.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = listOf(BarcodeFormat.QR_CODE)
            autoFocusMode = AutoFocusMode.SAFE
            // In SINGLE mode the preview stops after one successful decode, which is why a click
            // on the view below starts it again.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false

            // The library runs these callbacks off the main thread, so they hop to the UI thread
            // before touching view model state.
            decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    log.debug("decodeQr: did receive scan result")
                    val token = result.text
                    // The current workspaceId from the user context is sent as a string along with
                    // the scanned token.
                    val workspaceId = userContextUtil.userContext.value.workspaceId
                    viewModel.processSubmittedToken(token, workspaceId.toString())
                }
            }

            errorCallback = ErrorCallback { error ->
                runOnUiThread {
                    log.error("decodeQr: error occurred", error)
                    viewModel.pageState.value = JoinWorkspaceViewModel.PageState.JoinError(
                        JoinWorkspaceViewModel.ErrorReason.CameraGeneralError
                    )
                }
            }
        }
        // isCameraPermitted is true by this point, so this call reaches the new scanner.
        startPreview()

        scannerView.setOnClickListener {
            startPreview()
        }
    }

    /**
     * Restarts the camera after onPause released it; before setup has run, startPreview does
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        startPreview()
    }

    override fun onPause() {
        // Frees the camera while the activity is not in the foreground, before the superclass
        // pause runs.
        scanner?.releaseResources()
        super.onPause()
    }

    private fun startPreview() {
        // Returning early keeps a denied or not-yet-checked permission from ever starting the
        // camera.
        if (!isCameraPermitted) {
            return
        }
        scanner?.startPreview()
    }

    // endregion
}
