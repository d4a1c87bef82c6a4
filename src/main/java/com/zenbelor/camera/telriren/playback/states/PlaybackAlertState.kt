/*
 * Defines the closed set of alerts the playback screen can show, each one able to be written into
 * an Android Parcel and rebuilt from it. Writing happens in one place, the sealed parent's
 * writeToParcel, which picks each subtype's payload. Reading happens in each subtype's own
 * CREATOR, which must read the same type, in the same order, that writeToParcel wrote for it. Data
 * subtypes carry a single value: a Boolean stored as an Int, a String, or a Long. Object subtypes
 * write a placeholder Int that their creators read and discard. Adding a subtype needs a creator
 * and a branch in both when blocks.
 */
package com.zenbelor.camera.telriren.playback.states

import android.os.Parcel
import android.os.Parcelable

sealed class PlaybackAlertState : Parcelable {
    data class SongNotReadyWhenGeneratingVideo(val isShare: Boolean) : PlaybackAlertState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SongNotReadyWhenGeneratingVideo> = SongNotReadyWhenGeneratingVideoCreator()
        }

        class SongNotReadyWhenGeneratingVideoCreator : Parcelable.Creator<SongNotReadyWhenGeneratingVideo> {
            /**
             * Any nonzero Int counts as true. writeToParcel only writes 1 or 0, so true comes back
             * as true and false as false.
             */
            override fun createFromParcel(source: Parcel) = SongNotReadyWhenGeneratingVideo(source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<SongNotReadyWhenGeneratingVideo>(size)
        }
    }

    data class UnableToAddSongToVideo(val isShare: Boolean) : PlaybackAlertState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnableToAddSongToVideo> = UnableToAddSongToVideoCreator()
        }

        class UnableToAddSongToVideoCreator : Parcelable.Creator<UnableToAddSongToVideo> {
            override fun createFromParcel(source: Parcel) = UnableToAddSongToVideo(source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<UnableToAddSongToVideo>(size)
        }
    }

    // segment deletion
    data class ConfirmSegmentDeletion(val segmentId: String) : PlaybackAlertState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfirmSegmentDeletion> = ConfirmSegmentDeletionCreator()
        }

        class ConfirmSegmentDeletionCreator : Parcelable.Creator<ConfirmSegmentDeletion> {
            /**
             * readString can return null, and the !! then throws a NullPointerException. A parcel
             * written by writeToParcel always holds a non-null segmentId, because that field is a
             * non-null String.
             */
            override fun createFromParcel(source: Parcel) = ConfirmSegmentDeletion(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConfirmSegmentDeletion>(size)
        }
    }

    object ConfirmAllSegmentDeletion : PlaybackAlertState() {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAllSegmentDeletion> = ConfirmAllSegmentDeletionCreator()

        class ConfirmAllSegmentDeletionCreator : Parcelable.Creator<ConfirmAllSegmentDeletion> {
            // Reading the placeholder Int keeps the parcel position in step with what
            // writeToParcel wrote. Returning the existing singleton keeps equality and identity
            // checks against ConfirmAllSegmentDeletion working after a round trip.
            override fun createFromParcel(source: Parcel) = source.readInt().let { ConfirmAllSegmentDeletion }
            override fun newArray(size: Int) = arrayOfNulls<ConfirmAllSegmentDeletion>(size)
        }
    }

    // all need to trim alerts
    data class NeedToTrimBeforeFinishing(val millisecondsOverTime: Long) : PlaybackAlertState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NeedToTrimBeforeFinishing> = NeedToTrimBeforeFinishingCreator()
        }

        class NeedToTrimBeforeFinishingCreator : Parcelable.Creator<NeedToTrimBeforeFinishing> {
            /**
             * readLong mirrors the writeLong in writeToParcel, so a value such as 1500
             * milliseconds over time is restored as 1500.
             */
            override fun createFromParcel(source: Parcel) = NeedToTrimBeforeFinishing(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<NeedToTrimBeforeFinishing>(size)
        }
    }

    /**
     * Uses the same Long layout as NeedToTrimBeforeFinishing. The two are told apart only by which
     * CREATOR the reader uses, not by anything in the payload.
     */
    data class NeedToTrimBeforeAddingMore(val millisecondsOverTime: Long) : PlaybackAlertState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NeedToTrimBeforeAddingMore> = NeedToTrimBeforeAddingMoreCreator()
        }

        class NeedToTrimBeforeAddingMoreCreator : Parcelable.Creator<NeedToTrimBeforeAddingMore> {
            override fun createFromParcel(source: Parcel) = NeedToTrimBeforeAddingMore(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<NeedToTrimBeforeAddingMore>(size)
        }
    }

    object VideoFinalizationFailed : PlaybackAlertState() {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFinalizationFailed> = VideoFinalizationFailedCreator()

        class VideoFinalizationFailedCreator : Parcelable.Creator<VideoFinalizationFailed> {
            // The placeholder Int is read and ignored, and the singleton is returned.
            override fun createFromParcel(source: Parcel) = source.readInt().let { VideoFinalizationFailed }
            override fun newArray(size: Int) = arrayOfNulls<VideoFinalizationFailed>(size)
        }
    }

    object NoSegmentsExistAlert : PlaybackAlertState() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoSegmentsExistAlert> = NoSegmentsExistAlertCreator()

        class NoSegmentsExistAlertCreator : Parcelable.Creator<NoSegmentsExistAlert> {
            override fun createFromParcel(source: Parcel) = source.readInt().let { NoSegmentsExistAlert }
            override fun newArray(size: Int) = arrayOfNulls<NoSegmentsExistAlert>(size)
        }
    }

    object OutOfStorageAlert : PlaybackAlertState() {
        @JvmField
        val CREATOR: Parcelable.Creator<OutOfStorageAlert> = OutOfStorageAlertCreator()

        class OutOfStorageAlertCreator : Parcelable.Creator<OutOfStorageAlert> {
            override fun createFromParcel(source: Parcel) = source.readInt().let { OutOfStorageAlert }
            override fun newArray(size: Int) = arrayOfNulls<OutOfStorageAlert>(size)
        }
    }

    object QuitWarningAlert : PlaybackAlertState() {
        @JvmField
        val CREATOR: Parcelable.Creator<QuitWarningAlert> = QuitWarningAlertCreator()

        class QuitWarningAlertCreator : Parcelable.Creator<QuitWarningAlert> {
            override fun createFromParcel(source: Parcel) = source.readInt().let { QuitWarningAlert }
            override fun newArray(size: Int) = arrayOfNulls<QuitWarningAlert>(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 for every subtype, since no payload holds a file descriptor. Because this when
        // is used as a value, the compiler rejects it if a subtype is left out.
        return when (this) {
            is NeedToTrimBeforeAddingMore -> 0
            is NeedToTrimBeforeFinishing -> 0
            is ConfirmAllSegmentDeletion -> 0
            is ConfirmSegmentDeletion -> 0
            is UnableToAddSongToVideo -> 0
            is SongNotReadyWhenGeneratingVideo -> 0
            is VideoFinalizationFailed -> 0
            is NoSegmentsExistAlert -> 0
            is OutOfStorageAlert -> 0
            is QuitWarningAlert -> 0
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flags argument is not used. Each branch must write exactly what the matching creator
        // reads, because a mismatch shifts the parcel position for any data read after it.
        when (this) {
            is NeedToTrimBeforeAddingMore -> out.writeLong(millisecondsOverTime)
            is NeedToTrimBeforeFinishing -> out.writeLong(millisecondsOverTime)
            is ConfirmAllSegmentDeletion -> out.writeInt(1)
            is ConfirmSegmentDeletion -> out.writeString(segmentId)
            is UnableToAddSongToVideo -> out.writeInt(if (isShare) 1 else 0)
            is SongNotReadyWhenGeneratingVideo -> out.writeInt(if (isShare) 1 else 0)
            is VideoFinalizationFailed -> out.writeInt(1)
            is NoSegmentsExistAlert -> out.writeInt(1)
            is OutOfStorageAlert -> out.writeInt(1)
            is QuitWarningAlert -> out.writeInt(1)
        }
    }
}
