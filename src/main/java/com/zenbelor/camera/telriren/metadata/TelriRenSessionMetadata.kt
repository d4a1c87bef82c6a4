/*
 * Makes a session's optional capture and playback metadata Parcelable: writeToParcel stores both
 * parts in a fixed order, ParcelCreator reads them back in that same order, and CREATOR exposes
 * the creator to Android.
 */
package com.zenbelor.camera.telriren.metadata

import android.os.Parcel
import android.os.Parcelable

import com.zenbelor.camera.telriren.capture.metadata.CaptureMetadata
import com.zenbelor.camera.telriren.playback.metadata.PlaybackMetadata

/**
 * Capture and playback metadata of a TelriRen session.
 */
data class TelriRenSessionMetadata(
    val captureMetadata: CaptureMetadata? = CaptureMetadata(),
    val playbackMetadata: PlaybackMetadata? = PlaybackMetadata()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Capture goes first, then playback, and createFromParcel depends on this order; a null field
     * is written as a null marker and reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(captureMetadata, flags)
        out.writeParcelable(playbackMetadata, flags)
    }

    class ParcelCreator : Parcelable.Creator<TelriRenSessionMetadata> {
        override fun createFromParcel(parcel: Parcel): TelriRenSessionMetadata =
            TelriRenSessionMetadata(
                captureMetadata = parcel.readParcelable(TelriRenSessionMetadata::class.java.classLoader),
                playbackMetadata = parcel.readParcelable(TelriRenSessionMetadata::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<TelriRenSessionMetadata?> =
            arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField makes CREATOR a static Java field, which Android looks up by reflection when
         * unparceling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TelriRenSessionMetadata> = ParcelCreator()
    }
}
