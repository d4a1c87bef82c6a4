/*
 * Lists the alerts the recorder can raise, each a Parcelable subclass of one sealed type. Alerts
 * without data are singleton objects, and alerts carrying a value are classes with one field.
 * Every variant has its own CREATOR, so a reader must pick the CREATOR of the concrete class;
 * writeParcelable and readParcelable do this by storing the class name. Singletons write one int
 * that their CREATOR reads and discards, then return the shared instance, so identity checks on
 * them still hold after unparceling.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable

sealed class RecordAlert : Parcelable {
    object ImportFailed : RecordAlert() {
        override fun describeContents() = 0
        /**
         * Writes one int so the body has a fixed size. createFromParcel must read it back to keep
         * the parcel position aligned for any data after it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImportFailed> {
            // Consumes the int written above and returns the singleton rather than a new object.
            override fun createFromParcel(parcel: Parcel): ImportFailed {
                parcel.readInt()
                return ImportFailed
            }
            override fun newArray(size: Int): Array<ImportFailed?> = arrayOfNulls(size)
        }
    }
    object PhotoCaptureFailed : RecordAlert() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoCaptureFailed> {
            override fun createFromParcel(parcel: Parcel): PhotoCaptureFailed {
                parcel.readInt()
                return PhotoCaptureFailed
            }
            override fun newArray(size: Int): Array<PhotoCaptureFailed?> = arrayOfNulls(size)
        }
    }
    /**
     * The limit is stored as a single raw long with no presence flag; for example, 60000 is
     * written and read back as one long.
     */
    class ImportTooLong(val maxDurationMilliseconds: Long) : RecordAlert(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(maxDurationMilliseconds)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImportTooLong> {
                // Reads the one long written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) = ImportTooLong(parcel.readLong())
                override fun newArray(size: Int) = arrayOfNulls<ImportTooLong?>(size)
            }
        }
    }
    /**
     * Uses the same format as ImportFailed: one int written, then read and ignored.
     */
    object AudioTranscodeIssue : RecordAlert() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioTranscodeIssue> {
            override fun createFromParcel(parcel: Parcel): AudioTranscodeIssue {
                parcel.readInt()
                return AudioTranscodeIssue
            }
            override fun newArray(size: Int): Array<AudioTranscodeIssue?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the same one-int singleton format.
     */
    object QuitWarning : RecordAlert() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuitWarning> {
            override fun createFromParcel(parcel: Parcel): QuitWarning {
                parcel.readInt()
                return QuitWarning
            }
            override fun newArray(size: Int): Array<QuitWarning?> = arrayOfNulls(size)
        }
    }
    /**
     * hasMultipleClips is stored as 1 or 0, and reading treats any nonzero int as true.
     */
    class RetakeConfirmation(val hasMultipleClips: Boolean) : RecordAlert(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (hasMultipleClips) 1 else 0)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RetakeConfirmation> {
                override fun createFromParcel(parcel: Parcel) = RetakeConfirmation(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<RetakeConfirmation?>(size)
            }
        }
    }
    /**
     * Uses the same one-int format as the other singleton alerts.
     */
    object QuitPhotoWarning : RecordAlert() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuitPhotoWarning> {
            override fun createFromParcel(parcel: Parcel): QuitPhotoWarning {
                parcel.readInt()
                return QuitPhotoWarning
            }
            override fun newArray(size: Int): Array<QuitPhotoWarning?> = arrayOfNulls(size)
        }
    }
    /**
     * wasRecording uses the same int encoding as RetakeConfirmation, so the bytes alone cannot
     * tell the two apart and each must be read with its own CREATOR.
     */
    class OutOfStorage(val wasRecording: Boolean) : RecordAlert(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (wasRecording) 1 else 0)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OutOfStorage> {
                override fun createFromParcel(parcel: Parcel) = OutOfStorage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<OutOfStorage?>(size)
            }
        }
    }
}
