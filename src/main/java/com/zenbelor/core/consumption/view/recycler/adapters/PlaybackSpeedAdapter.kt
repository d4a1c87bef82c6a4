/*
 * Lists every playback speed, one row each, in the order the enum declares them. A tap on a row
 * passes that row's speed to the callback, and the row equal to the selected speed gets the accent
 * text color. The selection is fixed at construction, so showing a new choice needs a new adapter.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.extension.setTextColorRes
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.util.TogglableAdapter
import feed.viewholders.PlaybackSpeedViewHolder

/**
 * Binds the available playback speeds and highlights the selected one
 */
class PlaybackSpeedAdapter(
    private val selectedSpeed: PlaybackSettingsState.PlaybackSpeed?,
    private val onPlaybackSpeedClicked: (PlaybackSettingsState.PlaybackSpeed) -> Unit
) :
    TogglableAdapter<PlaybackSpeedViewHolder>() {

    /**
     * values() returns declaration order, so list positions match the enum order.
     */
    private val speeds = PlaybackSettingsState.PlaybackSpeed.values()
    private val speedCount = speeds.size

    override fun getDataCount(): Int = speedCount

    override fun onBindViewHolder(holder: PlaybackSpeedViewHolder, position: Int) {
        val speed = speeds[position]
        holder.apply {
            playbackSpeedText.text = speed.string
            itemView.setOnClickListener {
                onPlaybackSpeedClicked(speed)
            }
            // A null selection matches no speed, so no row is highlighted.
            if (selectedSpeed == speed) {
                playbackSpeedText.setTextColorRes(ColorResourceIds.accent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackSpeedViewHolder =
        PlaybackSpeedViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * The layout id doubles as the view type and is inflated directly in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = LayoutResources.playbackSpeed
}
