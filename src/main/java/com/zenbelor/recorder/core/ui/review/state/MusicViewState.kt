/*
 * Carries the chosen song, its volume, the download status flags and two suppression flags as one
 * immutable value that Android can store in or rebuild from a Parcel. The song is written behind a
 * presence marker, and then the volume and four booleans follow as ints. CREATOR reads them back
 * in exactly that order, so writeToParcel and createFromParcel must change together.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.music.Song

data class MusicViewState(
  val song: Song? = null,
  val volume: Float = 0f,
  val isDownloading: Boolean = false,
  val showDownloadFailure: Boolean = false,
  val suppressedGlobally: Boolean = false,
  val suppressedForSingleSegmentEdit: Boolean = false
) : Parcelable {
  /**
   * True when either suppression flag is set. For example, global false and single-segment true
   * gives true.
   */
  val isSuppressed: Boolean
    get() = suppressedForSingleSegmentEdit || suppressedGlobally

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The 0/1 marker comes before the song's own bytes because the reader checks it before handing
    // the parcel to Song.CREATOR.
    if (song == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      song.writeToParcel(out, flags)
    }
    out.writeFloat(volume)
    // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
    out.writeInt(if (isDownloading) 1 else 0)
    out.writeInt(if (showDownloadFailure) 1 else 0)
    out.writeInt(if (suppressedGlobally) 1 else 0)
    out.writeInt(if (suppressedForSingleSegmentEdit) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MusicViewState> = object : Parcelable.Creator<MusicViewState> {
      override fun createFromParcel(parcel: Parcel): MusicViewState {
        // The positional arguments are read in write order: song, volume, downloading, download
        // failure, global suppression, then single-segment suppression.
        return MusicViewState(
          if (parcel.readInt() == 0) null else Song.CREATOR.createFromParcel(parcel),
          parcel.readFloat(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<MusicViewState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
