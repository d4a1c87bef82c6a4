/*
 * Turns a link into a QR code image and returns a FileProvider content Uri for it. encodeBitmap
 * builds the bitmap, then saveBitmapToCache writes it as a PNG under the cache directory's qrCodes
 * folder. createQrCodeUri runs the two in that order on the calling thread.
 */
package com.zenbelor.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class QrCodeGenerator {
    companion object {
        private val encodeBitmap: (String) -> Bitmap = { link: String ->
            val bits = ie.b_2().a(link, BarcodeFormat.QR_CODE, 465, 465)
            val width = bits.l()
            val height = bits.h()
            val pixels = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Black where bits.e(x, y) is true and white elsewhere, over the width and
                    // height from bits.l() and bits.h().
                    pixels.setPixel(x, y, if (bits.e(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            pixels
        }

        /**
         * The file name uses Date's text, which has second resolution. Two calls in the same
         * second reach the same file, which createNewFile leaves in place and the stream then
         * overwrites.
         */
        private val saveBitmapToCache: (Bitmap, Context) -> Uri = { mQrCodeBitmap: Bitmap, mContext: Context ->
            val path = File(mContext.cacheDir, "qrCodes")
            path.mkdirs()
            // Save QR code into the cache directory and share it using a temp name with a timestamp
            val newFile = File(path, "Shared_QR-${Date()}.png")
            newFile.createNewFile()
            val fileOutputStream = FileOutputStream(newFile)
            mQrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            FileProvider.getUriForFile(mContext, mContext.packageName + ".com.britebex.app.zenbelor.fileprovider", newFile)
        }

        fun createQrCodeUri(link: String, context: Context): Uri {
            val img = encodeBitmap(link)
            return saveBitmapToCache(img, context)
        }
    }
}
