/*
 * Defines three singleton lens kinds, each parcelable on its own. Every object writes one
 * placeholder int, and its creator reads that int back and returns the same singleton. Which kind
 * comes back is decided by the class name that writeParcelable records, not by the int.
 */
package com.zenbelor.camera.core.lens

import android.os.Parcel
import android.os.Parcelable

sealed interface LensType : Parcelable {

    object Face : LensType {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value is never inspected on read; it only keeps the parcel layout matching what
            // the creator consumes.
            out.writeInt(1)
        }

        /**
         * Exposed as a static field so the Parcel framework can find the creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Face> = FaceCreator()

        class FaceCreator() : Parcelable.Creator<Face> {
            override fun newArray(size: Int): Array<Face?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Face {
                // Consumes the placeholder int so that later fields in the same parcel stay
                // aligned.
                source.readInt()
                return Face
            }
        }
    }

    object Backdrop : LensType {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Backdrop> = BackdropCreator()

        class BackdropCreator() : Parcelable.Creator<Backdrop> {
            override fun newArray(size: Int): Array<Backdrop?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Backdrop {
                source.readInt()
                return Backdrop
            }
        }
    }

    object Audio : LensType {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = AudioCreator()

        class AudioCreator() : Parcelable.Creator<Audio> {
            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Audio {
                source.readInt()
                return Audio
            }
        }
    }
}
