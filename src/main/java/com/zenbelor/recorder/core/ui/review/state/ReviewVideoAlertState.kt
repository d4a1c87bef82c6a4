/*
 * Models each alert the review screen can show as one sealed set of variants, and each variant can
 * be written to and restored from an Android Parcel. Variants with data write their fields, and
 * their creators read the fields back in the same order. Singleton variants write a single int,
 * and their creators read and discard it, then return the shared instance. Android finds each
 * creator through a static field named CREATOR, which comes either from a companion object of that
 * name or from a @JvmField property.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, every variant is declared here, so a when over it can be exhaustive
 * without an else branch.
 */
sealed class ReviewVideoAlertState : Parcelable {
    /**
     * The index goes through the parcel as one int with no range check, so any value, negative
     * included, comes back unchanged.
     */
    data class ConfirmSegmentDeletion(val segmentIndex: Int): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(segmentIndex)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on this class,
         * which is the name Parcel looks up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<ConfirmSegmentDeletion> {
            override fun createFromParcel(parcel: Parcel): ConfirmSegmentDeletion =
                ConfirmSegmentDeletion(parcel.readInt())

            /**
             * Parcelable.Creator requires this for typed array reads, so it returns a null-filled
             * array of the requested size.
             */
            override fun newArray(size: Int): Array<ConfirmSegmentDeletion?> = arrayOfNulls(size)
        }
    }

    object ConfirmAllSegmentDeletion: ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This variant carries no data, but the int written here must be consumed by the
            // creator's readInt so that any values parceled after it start at the right position.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAllSegmentDeletion> = ConfirmAllSegmentDeletionCreator()

        private class ConfirmAllSegmentDeletionCreator : Parcelable.Creator<ConfirmAllSegmentDeletion> {
            override fun createFromParcel(parcel: Parcel): ConfirmAllSegmentDeletion {
                // The value read is ignored and the singleton is returned, so identity comparisons
                // against ConfirmAllSegmentDeletion still hold after restore.
                parcel.readInt()
                return ConfirmAllSegmentDeletion
            }

            override fun newArray(size: Int): Array<ConfirmAllSegmentDeletion?> = arrayOfNulls(size)
        }
    }

    /**
     * The overage is written and read as a Long, so it keeps full precision both ways.
     */
    data class NeedToTrimBeforeFinishing(val millisecondsOverTime: Long): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(millisecondsOverTime)
        }

        companion object CREATOR : Parcelable.Creator<NeedToTrimBeforeFinishing> {
            override fun createFromParcel(parcel: Parcel): NeedToTrimBeforeFinishing =
                NeedToTrimBeforeFinishing(parcel.readLong())

            override fun newArray(size: Int): Array<NeedToTrimBeforeFinishing?> = arrayOfNulls(size)
        }
    }

    data class NeedToTrimBeforeAddingMore(val millisecondsOverTime: Long): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(millisecondsOverTime)
        }

        companion object CREATOR : Parcelable.Creator<NeedToTrimBeforeAddingMore> {
            override fun createFromParcel(parcel: Parcel): NeedToTrimBeforeAddingMore =
                NeedToTrimBeforeAddingMore(parcel.readLong())

            override fun newArray(size: Int): Array<NeedToTrimBeforeAddingMore?> = arrayOfNulls(size)
        }
    }

    data class TrimError(val hasTrim: Boolean, val hasSplit: Boolean): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The booleans are encoded as 1 or 0, with hasTrim first and hasSplit second, and the
            // creator must read them in this order.
            out.writeInt(if (hasTrim) 1 else 0)
            out.writeInt(if (hasSplit) 1 else 0)
        }

        companion object CREATOR: Parcelable.Creator<TrimError> {
            /**
             * Kotlin evaluates arguments left to right, so the first readInt fills hasTrim and the
             * second fills hasSplit; any nonzero int decodes as true, so (true, false) is written
             * as 1, 0 and restored as TrimError(true, false).
             */
            override fun createFromParcel(parcel: Parcel): TrimError =
                TrimError(parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<TrimError?> =
                arrayOfNulls(size)
        }
    }

    object NoSegmentsExistAlert: ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This uses the same single-int scheme as ConfirmAllSegmentDeletion, so writeToParcel
            // and createFromParcel must change together.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<NoSegmentsExistAlert> = NoSegmentsExistAlertCreator()

        private class NoSegmentsExistAlertCreator: Parcelable.Creator<NoSegmentsExistAlert> {
            override fun createFromParcel(parcel: Parcel): NoSegmentsExistAlert {
                // The int is read only to keep the parcel position in step; the shared instance is
                // returned whatever its value.
                parcel.readInt()
                return NoSegmentsExistAlert
            }

            override fun newArray(size: Int): Array<NoSegmentsExistAlert?> = arrayOfNulls(size)
        }
    }

    object OutOfStorageAlert: ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This dataless variant writes one int, which its creator reads back and discards.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<OutOfStorageAlert> = OutOfStorageAlertCreator()

        private class OutOfStorageAlertCreator: Parcelable.Creator<OutOfStorageAlert> {
            override fun createFromParcel(parcel: Parcel): OutOfStorageAlert {
                // The creator always returns the single OutOfStorageAlert instance, so callers can
                // compare with == or is after restore.
                parcel.readInt()
                return OutOfStorageAlert
            }

            override fun newArray(size: Int): Array<OutOfStorageAlert?> = arrayOfNulls(size)
        }
    }

    object QuitWarningAlert: ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This dataless variant writes one int, which its creator consumes before returning
            // the singleton.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<QuitWarningAlert> = QuitWarningAlertCreator()

        private class QuitWarningAlertCreator: Parcelable.Creator<QuitWarningAlert> {
            override fun createFromParcel(parcel: Parcel): QuitWarningAlert {
                parcel.readInt()
                return QuitWarningAlert
            }

            override fun newArray(size: Int): Array<QuitWarningAlert?> = arrayOfNulls(size)
        }
    }

    /**
     * This singleton uses the same one-int parcel layout as the other object variants.
     */
    object VideoFinalizationFailed: ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This int must stay paired with the readInt in VideoFinalizationFailedCreator, or
            // later reads from the same parcel shift.
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFinalizationFailed> = VideoFinalizationFailedCreator()

        private class VideoFinalizationFailedCreator: Parcelable.Creator<VideoFinalizationFailed> {
            override fun createFromParcel(parcel: Parcel): VideoFinalizationFailed {
                parcel.readInt()
                return VideoFinalizationFailed
            }

            override fun newArray(size: Int): Array<VideoFinalizationFailed?> = arrayOfNulls(size)
        }
    }

    data class SongNotReadyWhenGeneratingVideo(val isShare: Boolean): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The single flag is encoded as 1 or 0, and the creator treats any nonzero int as
            // true.
            dest.writeInt(if (isShare) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SongNotReadyWhenGeneratingVideo> {
            override fun createFromParcel(parcel: Parcel): SongNotReadyWhenGeneratingVideo =
                SongNotReadyWhenGeneratingVideo(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<SongNotReadyWhenGeneratingVideo?> = arrayOfNulls(size)
        }
    }

    data class UnableToAddSongToVideo(val isShare: Boolean): ReviewVideoAlertState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // isShare uses the same 1/0 encoding as SongNotReadyWhenGeneratingVideo, so both
            // variants produce the same parcel layout for the same flag.
            dest.writeInt(if (isShare) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<UnableToAddSongToVideo> {
            /**
             * A 0 read back restores isShare as false; every other value restores it as true.
             */
            override fun createFromParcel(parcel: Parcel): UnableToAddSongToVideo =
                UnableToAddSongToVideo(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<UnableToAddSongToVideo?> = arrayOfNulls(size)
        }
    }
}
