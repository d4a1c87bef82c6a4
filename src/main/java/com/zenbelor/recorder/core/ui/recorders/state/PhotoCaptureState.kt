/*
 * Models the steps of the photo capture flow as read-only states that can be written to a Parcel
 * and rebuilt from it. Each subclass writes its fields in a fixed order in writeToParcel, and its
 * CREATOR reads them back in exactly that order, so adding, removing or reordering a field means
 * changing both sides together. Booleans travel as ints (1 or 0), and a nullable preset uses a
 * leading presence flag. The optional previous filter is always written last through
 * writeParcelable. Nametag is changed by copying with updatePreset, not by mutation.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import java.io.File

/**
 * Sealed class representing the states of the photo capture flow.
 */
sealed class PhotoCaptureState : Parcelable {

    /**
     * Wraps the initiation of a photo capture request.
     *
     * - forImportedSelfie: defines if the user has imported a selfie photo.
     */
    class RequestCapture(
        val forImportedSelfie: Boolean,
        val wasRecorderEntryPoint: Boolean = false,
        val previousFilter: FilterProvider.FilterEffect? = null
    ) : PhotoCaptureState(), Parcelable {
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * Writes the two flags as ints, then the filter. The filter may be null, which
         * writeParcelable records so readParcelable can return null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (forImportedSelfie) 1 else 0)
            out.writeInt(if (wasRecorderEntryPoint) 1 else 0)
            out.writeParcelable(previousFilter, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RequestCapture> {
                // Reads in the same order as writeToParcel, and any nonzero int becomes true. The
                // class loader lets readParcelable resolve the stored FilterEffect class.
                override fun createFromParcel(parcel: Parcel) = RequestCapture(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable(RequestCapture::class.java.classLoader)
                )
                override fun newArray(size: Int) = arrayOfNulls<RequestCapture?>(size)
            }
        }
    }

    /**
     * Wraps the state of preparing a photo to be edited
     *
     * - photo: the photo that has been captured
     * - mirrored: whether the photo is mirrored
     * - isImportedPhoto: whether the photo was imported
     */
    class CapturedPhoto(
        val photo: File,
        val mirrored: Boolean,
        val isImportedPhoto: Boolean = false,
        val wasRecorderEntryPoint: Boolean = false,
        val previousFilter: FilterProvider.FilterEffect? = null
    ) : PhotoCaptureState(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // java.io.File is Serializable, so the file is written with Java serialization, and
            // createFromParcel casts the result back to File.
            out.writeSerializable(photo)
            out.writeInt(if (mirrored) 1 else 0)
            out.writeInt(if (isImportedPhoto) 1 else 0)
            out.writeInt(if (wasRecorderEntryPoint) 1 else 0)
            out.writeParcelable(previousFilter, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CapturedPhoto> {
                // Argument order must match the write order: file, mirrored, imported, entry
                // point, filter.
                override fun createFromParcel(parcel: Parcel) = CapturedPhoto(
                    parcel.readSerializable() as File,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable(CapturedPhoto::class.java.classLoader)
                )
                override fun newArray(size: Int) = arrayOfNulls<CapturedPhoto?>(size)
            }
        }
    }

    /**
     * Wraps the state of editing a photo with a nametag
     */
    class Nametag(
        val nametagText: String,
        val nametagPreset: LiveTextConfig?,
        val previousFilter: FilterProvider.FilterEffect? = null
    ) : PhotoCaptureState(), Parcelable {
        /**
         * Returns a new Nametag with the given preset and keeps the text and previous filter,
         * since every field is read-only.
         */
        fun updatePreset(preset: LiveTextConfig): Nametag = Nametag(nametagText, preset, previousFilter)
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(nametagText)
            // A 0/1 presence flag comes before the preset because it may be null. When present,
            // its own writeToParcel writes its fields inline, so no class name is stored and the
            // reader must call LiveTextConfig.CREATOR directly.
            if (nametagPreset == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                nametagPreset.writeToParcel(out, flags)
            }
            out.writeParcelable(previousFilter, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Nametag> {
                // The !! relies on writeToParcel always writing a non-null string. The preset is
                // read only when the flag is nonzero, and skipping or adding a read here would
                // shift every later read, including the filter.
                override fun createFromParcel(parcel: Parcel) = Nametag(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else LiveTextConfig.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Nametag::class.java.classLoader)
                )
                override fun newArray(size: Int) = arrayOfNulls<Nametag?>(size)
            }
        }
    }
}
