/*
 * Parcelable description of a live-text font, pairing resource ids with a display name, stroke
 * style, suggested colors and a padding flag; the optional easter-egg config is parcelled through
 * EasterEggConfigParceler.
 */
package com.zenbelor.recorder.core.ui.text

import android.os.Parcelable
import com.zenbelor.recorder.core.view.live.LiveTextColor
import com.zenbelor.recorder.core.view.live.StrokeType
import easteregg.EasterEggConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import parceler.EasterEggConfigParceler

@Parcelize
data class LiveTextFont(
    val resource: Int,
    val name: Int,
    val readableName: String,
    val strokeType: StrokeType = StrokeType.Outline,
    val recommendedColors: List<LiveTextColor>,
    val includeFontPadding: Boolean = false,
    val easterEggConfig: @WriteWith<EasterEggConfigParceler> EasterEggConfig? = null
) : Parcelable
