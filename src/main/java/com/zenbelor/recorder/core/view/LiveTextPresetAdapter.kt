/*
 * Binds a fixed list of live-text presets into a RecyclerView, one item per preset, and sends taps
 * to onTextPresetClicked. onBindViewHolder chooses between an icon-only item and a styled text
 * item. For text items, bindPreset applies the preset's font, an outline or drop shadow, and a
 * rounded background. Each bind resets the visibility, shadow and background that an earlier bind
 * may have set, because item views are recycled between positions.
 */
package com.zenbelor.recorder.core.view

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.extension.makeVisible
import com.zenbelor.recorder.core.extension.setGone
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import com.zenbelor.recorder.core.view.live.StrokeType
import com.zenbelor.recorder.core.view.live.StrokedTextSpan
import f0.f_2
import kotlin.random.Random
import app.res.ColorRes
import app.res.DimenRes
import app.res.LayoutIds
import app.res.ViewIds

internal class LiveTextPresetAdapter(
    private val onTextPresetClicked: (LiveTextConfig) -> Unit,
    private val liveTextPresets: List<LiveTextConfig>,
) : RecyclerView.Adapter<LiveTextPresetAdapter.PresetViewHolder>() {

    /**
     * The clicked view is ignored, and only the preset bound to that row reaches the callback.
     */
    private fun onPresetClick(
        liveTextConfig: LiveTextConfig,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) = onTextPresetClicked.invoke(liveTextConfig)

    private fun bindPreset(
        preset: LiveTextConfig,
        holder: PresetViewHolder,
    ) {
        val context = holder.itemView.context
        val font = f_2.f(context, preset.font.resource)
        val outlineColor = preset.outlineColor
        val presetName = holder.itemView.resources.getText(preset.name)
        val includeFontPadding = preset.font.includeFontPadding

        holder.presetTextView.includeFontPadding = includeFontPadding

        // A stroke span is built only when an outline color exists and the font does not use a
        // drop shadow. Its width is 8 plus Random.nextFloat(), so it lies between 8 inclusive and
        // 9 exclusive and changes on each bind.
        if (outlineColor != null && preset.font.strokeType != StrokeType.DropShadow) {
            val spannableName = SpannableString(presetName)
            spannableName.setSpan(
                StrokedTextSpan(outlineColor.getColor(context), 8f + Random.nextFloat()),
                0,
                spannableName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.presetTextView.text = spannableName
            holder.presetTextView.requestLayout()
        } else {
            holder.presetTextView.text = presetName
        }

        // Drop-shadow fonts use the outline color as a centered 5px shadow, or transparent 0 when
        // there is no outline color. Every other font gets a transparent shadow, which clears one
        // left on a recycled view.
        if (preset.font.strokeType == StrokeType.DropShadow) {
            holder.presetTextView.setShadowLayer(
                5f,
                0f,
                0f, outlineColor?.getColor(context) ?: 0
            )
        } else {
            holder.presetTextView.setShadowLayer(10f, 0f, 0f, 0)
        }
        // A new GradientDrawable is made for each bind, so rows never share one mutable
        // background. A null preset background falls back to the default preset color.
        val bgColor = preset.backgroundColor?.getColor(context)
            ?: f_2.c(holder.itemView.resources, ColorRes.presetDefaultBackground, null)
        val bg = GradientDrawable()
        bg.cornerRadius = holder.itemView.resources.getDimensionPixelSize(DimenRes.presetCornerRadius).toFloat()
        bg.shape = GradientDrawable.RECTANGLE
        bg.setColor(bgColor)

        holder.itemView.background = bg
        holder.presetTextView.typeface = font
        holder.presetTextView.makeVisible()
        holder.presetIconView.setGone()
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val preset = liveTextPresets[position]
        // Text color is set before the branch, so it applies to both icon rows and text rows.
        holder.presetTextView.setTextColor(preset.textColor.getColor(holder.itemView.context))

        // A non-null presetIcon shows the icon and hides the text. A null one falls through to
        // bindPreset, which shows the text and hides the icon.
        preset.presetIcon?.let {
            holder.presetIconView.setImageResource(it)
            holder.presetIconView.makeVisible()
            holder.presetTextView.setGone()
        } ?: bindPreset(preset, holder)
        holder.itemView.setOnClickListener {
            onPresetClick(preset, it)
        }
        // The preset name is always used as the content description, so icon-only rows still carry
        // a readable label.
        holder.itemView.contentDescription = holder.itemView.resources.getText(preset.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.liveTextPresetItem, parent, false)

        return PresetViewHolder(view)
    }

    override fun getItemCount(): Int = liveTextPresets.size

    class PresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val presetTextView: TextView = itemView.findViewById(ViewIds.presetTextView)
        val presetIconView: ImageView = itemView.findViewById(ViewIds.presetIconView)
    }
}
