/*
 * Gives ViewPager pages a parallax effect by shifting chosen child views sideways in step with the
 * page's scroll position. The pager calls transformPage for each attached page as it scrolls, and
 * the page's tag decides which views move. On either kind of page the views are offset by the same
 * amount, a quarter of the page width for each unit of position, so the content drifts relative to
 * the page itself.
 */
package com.britebex.app.zenbelor.help

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.britebex.app.zenbelor.R

internal object ParallaxPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(
        page: View,
        position: Float
    ) {
        val pageWidth = page.width
        // The page tagged 0 holds the bravezo entry; every other page holds the QR code.
        when (page.tag) {
            0 -> {
                val bravezo = page.findViewById<TextView>(R.id.bravezoTextView)
                val enterTheBravezoHeader = page.findViewById<TextView>(R.id.enterBravezoHeaderTextView)
                val enterTheBravezoBody = page.findViewById<TextView>(R.id.enterBravezoBodyTextView)

                val viewsToTranslate = listOf(
                    bravezo,
                    enterTheBravezoHeader,
                    enterTheBravezoBody
                )
                // The quarter width is truncated to an Int before multiplying: with pageWidth 1080
                // and position 0.5 the shift is 270 times 0.5, giving 135 pixels, while position 0
                // leaves the views where they are.
                val translationX = position * (pageWidth * 0.25).toInt()
                viewsToTranslate.forEach {
                    it.translationX = translationX
                }
            }
            else -> {
                val qrCodeBackground = page.findViewById<ImageView>(R.id.qr_code_background)
                val qrCode = page.findViewById<ImageView>(R.id.qr_code)
                val scanTheQRCodeText = page.findViewById<TextView>(R.id.scanQRCodeTextView)
                val getStartedMessage = page.findViewById<TextView>(R.id.getStartedMessage)

                val viewsToTranslate = listOf(
                    qrCodeBackground,
                    qrCode,
                    scanTheQRCodeText,
                    getStartedMessage
                )
                // Same shift as on the bravezo page, so both kinds of page move their content at
                // the same rate.
                val translationX = position * (pageWidth * 0.25).toInt()
                viewsToTranslate.forEach {
                    it.translationX = translationX
                }
            }
        }
    }
}
