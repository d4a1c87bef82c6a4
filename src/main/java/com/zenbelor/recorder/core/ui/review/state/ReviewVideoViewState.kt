/*
 * Holds the full state of the video review screen as one immutable value and flattens it into a
 * Parcel so it can be saved and restored. `create` builds the starting state from the recorder
 * config and caller flags, and copies of that value carry later changes. `writeToParcel` and
 * `CREATOR.createFromParcel` form a pair that must write and read the fields in exactly the same
 * order. Each hand-written nullable field is preceded by an int presence marker.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.configuration.RecorderHintText
import com.zenbelor.recorder.core.music.Song

data class ReviewVideoViewState(
  val playingState: PlayingState,
  val playbackVideoState: PlaybackVideoState,
  val reviewFeaturesState: ReviewFeaturesState,
  val hint: RecorderHintText? = null,
  val alert: ReviewVideoAlertState? = null,
  val showPauseToSplitAlert: Boolean = false,
  val loadingState: LoadingState? = null,
  val shareState: ShareState? = null,
  val seekToProgress: Long? = null,
  val splitState: Boolean = false,
  val mostRecentSplitStartTime: Int = 0,
  val musicState: MusicViewState = MusicViewState(),
  val drawerState: DrawerState = DrawerState()
) : Parcelable {

  companion object {
    /**
     * Starts paused with no playback items, zero duration and retakeButtonStartTime -1. Music is
     * enabled only when both essentialsOnly and config.allowEssentials are true, so
     * essentialsOnly=true with allowEssentials=false still gives isMusicDisabled=true. Share is
     * shown unless the config hides it.
     */
    fun create(
      config: RecorderConfig,
      showRetake: Boolean,
      showSplit: Boolean,
      essentialsOnly: Boolean,
      song: Song?,
      volume: Float
    ): ReviewVideoViewState = ReviewVideoViewState(
      PlayingState(
        current = false
      ),
      musicState = MusicViewState(song, volume, isMusicDisabled = !essentialsOnly || !config.allowEssentials),
      reviewFeaturesState = ReviewFeaturesState(
        showShare = !config.hideShareVideoButton,
        showRetake = showRetake,
        showSplit = showSplit,
        showEdit = config.allowVideoEditing
      ),
      playbackVideoState = PlaybackVideoState(
        items = listOf(),
        previewImages = listOf(),
        totalDuration = 0L,
        retakeButtonStartTime = -1,
        resetSeekBar = false
      )
    )

    @JvmField
    val CREATOR: Parcelable.Creator<ReviewVideoViewState> = object : Parcelable.Creator<ReviewVideoViewState> {
      override fun createFromParcel(parcel: Parcel): ReviewVideoViewState {
        // Arguments are read by position in the order writeToParcel wrote them. Each `readInt() ==
        // 0` test consumes a presence marker, and the nested read happens only when 1 was written.
        return ReviewVideoViewState(
          PlayingState.CREATOR.createFromParcel(parcel),
          PlaybackVideoState.CREATOR.createFromParcel(parcel),
          ReviewFeaturesState.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) {
            null
          } else {
            RecorderHintText.CREATOR.createFromParcel(parcel)
          },
          parcel.readParcelable(ReviewVideoViewState::class.java.classLoader),
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) {
            null
          } else {
            LoadingState.CREATOR.createFromParcel(parcel)
          },
          if (parcel.readInt() == 0) {
            null
          } else {
            ShareState.CREATOR.createFromParcel(parcel)
          },
          if (parcel.readInt() == 0) {
            null
          } else {
            parcel.readLong()
          },
          parcel.readInt() != 0,
          parcel.readInt(),
          MusicViewState.CREATOR.createFromParcel(parcel),
          DrawerState.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<ReviewVideoViewState?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here must mirror createFromParcel exactly. A field added, removed or moved on only
   * one side misaligns every read after it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    playingState.writeToParcel(parcel, flags)
    playbackVideoState.writeToParcel(parcel, flags)
    reviewFeaturesState.writeToParcel(parcel, flags)
    // Nullable nested states are written as 0 alone for null, or as 1 followed by the content.
    if (hint == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      hint.writeToParcel(parcel, flags)
    }
    // No marker is needed here because writeParcelable records null and the concrete class itself,
    // and readParcelable resolves that class with this class's loader.
    parcel.writeParcelable(alert, flags)
    // Booleans travel as ints and are read back with `!= 0`.
    parcel.writeInt(if (showPauseToSplitAlert) 1 else 0)
    if (loadingState == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      loadingState.writeToParcel(parcel, flags)
    }
    if (shareState == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      shareState.writeToParcel(parcel, flags)
    }

    // The Long is nullable, so it gets the same 0/1 marker before the raw long.
    if (seekToProgress == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(seekToProgress)
    }

    parcel.writeInt(if (splitState) 1 else 0)
    parcel.writeInt(mostRecentSplitStartTime)

    musicState.writeToParcel(parcel, flags)
    drawerState.writeToParcel(parcel, flags)
  }
}
