/*
 * Inflates the inking color picker layout into this view and exposes its rainbow brush button and
 * color seekbar. Seekbar color changes made by the user are published through a StateFlow that
 * starts at null. Changes made from code are not published.
 */
package com.zenbelor.camera.live.drawing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityText
import com.zenbelor.camera.live.R
import com.zenbelor.camera.live.drawing.ColorSeekbarChangeListener
import com.zenbelor.camera.live.drawing.colorseekbar.ColorSeekbar
import com.zenbelor.camera.live.drawing.colorseekbar.ColorSeekbarView
import databinding.InkingColorPickerBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InkingColorPicker @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Passing true attaches the inflated layout as children of this view, so no addView call is
     * needed.
     */
    private val binding = InkingColorPickerBinding.inflate(layoutInflater, this, true)

    val rainbowBrushButton: ImageButton = binding.rainbowBrushButton
    /**
     * The binding field is cast to ColorSeekbar, so construction throws ClassCastException if the
     * layout's view is not one.
     */
    val colorSeekBar: ColorSeekbar = binding.colorSeekBar as ColorSeekbar

    /**
     * Null until the user first moves the seekbar. StateFlow skips a value equal to the current
     * one, so re-picking the same color emits nothing.
     */
    private val colorSeekBarChangeFlow = MutableStateFlow<Int?>(null)
    val observeColorSeekBarChange: StateFlow<Int?> = colorSeekBarChangeFlow.asStateFlow()

    init {
        colorSeekBar.setOnColorSeekbarChangeListener(object : ColorSeekbarChangeListener {

            override fun onProgressChanged(seekBar: ColorSeekbarView, color: Int, fromUser: Boolean) {
                // Only changes made by the user are published
                if (fromUser) colorSeekBarChangeFlow.value = color
            }
        })

        rainbowBrushButton.contentDescription = AccessibilityText.getString(this, R.string.rainbow_brush)
    }
}
