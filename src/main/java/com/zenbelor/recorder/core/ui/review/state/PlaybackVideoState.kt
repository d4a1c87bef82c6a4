/*
 * Describes the video timeline under review: its segments, a list of start times, the total
 * playback time, an over-time amount, the index being edited and whether trimmers show. Each list
 * is parcelled as a count followed by its entries, and then the scalar fields follow. CREATOR
 * consumes the same sequence, so any field added to one side must be added at the same position on
 * the other.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.model.VideoSegment

data class PlaybackVideoState(
  val segments: List<VideoSegment>,
  val segmentStartTimes: List<Long>,
  val totalPlaybackTime: Long,
  val millisecondsOverTime: Long = 0L,
  val editingSegmentIndex: Int,
  val showTrimmers: Boolean
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The size prefix tells the reader how many entries to consume. With three segments, 3 is
    // written and then three segment bodies follow.
    out.writeInt(segments.size)
    for (segment in segments) {
      segment.writeToParcel(out, flags)
    }

    // The start times carry their own count, so decoding still works if this list's length differs
    // from the segment count.
    out.writeInt(segmentStartTimes.size)
    for (segmentStartTime in segmentStartTimes) {
      out.writeLong(segmentStartTime)
    }

    out.writeLong(totalPlaybackTime)
    out.writeLong(millisecondsOverTime)
    out.writeInt(editingSegmentIndex)
    out.writeInt(if (showTrimmers) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlaybackVideoState> =
      object : Parcelable.Creator<PlaybackVideoState> {
        override fun createFromParcel(parcel: Parcel): PlaybackVideoState {
          val segmentCount = parcel.readInt()
          // The list is presized to the count just read, and the loop advances the parcel through
          // exactly that many segment records.
          val segments = ArrayList<VideoSegment>(segmentCount)
          repeat(segmentCount) {
            segments += VideoSegment.CREATOR.createFromParcel(parcel)
          }

          val startTimesCount = parcel.readInt()
          val segmentStartTimes = ArrayList<Long>(startTimesCount)
          repeat(startTimesCount) {
            segmentStartTimes += parcel.readLong()
          }

          // Named arguments here are evaluated in the order written, which matches the write
          // order. Swapping two of the long fields would silently assign each value to the other
          // field.
          return PlaybackVideoState(
            segments = segments,
            segmentStartTimes = segmentStartTimes,
            totalPlaybackTime = parcel.readLong(),
            millisecondsOverTime = parcel.readLong(),
            editingSegmentIndex = parcel.readInt(),
            showTrimmers = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<PlaybackVideoState?> {
          return arrayOfNulls(size)
        }
      }
  }
}
