/*
 * Holds the views of a video row plus player-related fields, which stay null until they are
 * assigned from outside this class.
 */
package com.zenbelor.core.util

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.core.view.CollapsibleTextView
import com.google.android.exoplayer2.r1_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import io.reactivex.disposables.CompositeDisposable

open class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var playerManager: ZenbelorExoPlayerManager? = null

    var player: r1_2? = null

    var playbackState: VideoPlaybackState? = null

    /**
     * videoView, subtitles, moreButton, contentFrame and seekBar are non-null, so a layout missing
     * any of them throws at construction, while the nullable buttons and description may be
     * absent.
     */
    val videoView: PlayerView = itemView.findViewById(R.id.videoView)
    val subtitles: SubtitleView = itemView.findViewById(R.id.exo_subtitles)
    val primaryButton: ImageButton? = itemView.findViewById(R.id.primaryButton)
    val secondaryButton: ImageButton? = itemView.findViewById(R.id.secondaryButton)
    val tertiaryButton: ImageButton? = itemView.findViewById(R.id.tertiaryButton)
    val moreButton: ImageButton = itemView.findViewById(R.id.moreButton)
    val description: CollapsibleTextView? = itemView.findViewById(R.id.description)
    val contentFrame: AspectRatioFrameLayout = itemView.findViewById(R.id.exo_content_frame)
    val seekBar: SeekBar = itemView.findViewById(R.id.seekBar)

    /**
     * Each holder gets its own CompositeDisposable, so one holder's subscriptions can be disposed
     * without touching another's.
     */
    val disposables = CompositeDisposable()
}
