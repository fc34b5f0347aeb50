// Stand-in for the budiyev code-scanner library (served by no registry), written from its callers
// sw/workspace/ScanQRActivity.kt and LayoutQrCodeScannerBinding. A camera is a device: this
// stand-in is plain. It opens no camera and decodes nothing; startPreview() reports through the
// error callback that there is no camera.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(context: Context, view: CodeScannerView) {
    var camera = CAMERA_BACK
    var formats: List<BarcodeFormat> = emptyList()
    var autoFocusMode = AutoFocusMode.SAFE
    var scanMode = ScanMode.SINGLE
    var isAutoFocusEnabled = true
    var isFlashEnabled = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    fun startPreview() {
        errorCallback?.onError(UnsupportedOperationException("code scanner stand-in: no camera"))
    }

    fun releaseResources() {}

    companion object {
        const val CAMERA_BACK = -1
    }
}

/** Where the camera preview would show; the stand-in leaves it empty. */
class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

enum class AutoFocusMode { SAFE }

enum class ScanMode { SINGLE }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
