/*
 * A LinearLayout that inflates the QR code scanner layout into itself and exposes the generated
 * binding, so callers reach the child views through views.
 */
package com.garmevo.sw.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.garmevo.sw.databinding.LayoutQrCodeScannerBinding

class QRCodeScannerViewWrapper
    /**
     * Generates the overloaded constructors that Java callers and XML inflation use.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
        // Passing attachToRoot as true adds the inflated views as children of this layout during
        // construction.
        val views: LayoutQrCodeScannerBinding = LayoutQrCodeScannerBinding.inflate(LayoutInflater.from(context), this, true)
    }
