/*
 * Encodes a string as a 512×512 QR code with ZXing and copies each module, pixel by pixel, into a
 * black-and-white bitmap for Compose.
 */
package com.garmevo.sw.ui.component

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QRCode {
    fun generate(content: String): ImageBitmap {
        val hintMap = HashMap<EncodeHintType, Any?>()
        // Quiet zone of one module around the code.
        hintMap[EncodeHintType.MARGIN] = 1

        val qrCodeWriter = QRCodeWriter()
        val encodeHints = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 512, 512, hintMap)
        // RGB_565 is enough because only black and white are written.
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)

        for (x in 0..<512) for (y in 0..<512)
            bitmap.setPixel(x, y, if (
                encodeHints[x, y]
            ) Color.Black.toArgb() else Color.White.toArgb())

        return bitmap.asImageBitmap()
    }
}
