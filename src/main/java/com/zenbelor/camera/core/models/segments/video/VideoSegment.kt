/*
 * Describes a recorded video clip with its rotation, ranges, extras and an optional member id, and
 * parcels all of them except the thumbnail, which exists only in memory. The parcel layout is URI,
 * rotation name, full range, played range, bundle, then member id, and the creator must read them
 * in exactly this order.
 */
package com.zenbelor.camera.core.models.segments.video

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.render.Rotation

/**
 * Represents the minimum details require to represent a segment within a video recording.
 */
data class VideoSegment constructor(
    override val uri: Uri,
    val orientation: Rotation = Rotation.NORMAL,
    override val maxRange: PlaybackRange,
    // The preview playback length of this segment. Ignoring the user's ability to segment.
    override val playbackRange: PlaybackRange = maxRange,
    override val additionalInfo: Bundle? = null,
    val videoMemberId: String? = null
) : Segment {

    /**
     * Declared outside the constructor, so it is not part of equals, copy or the parcel, and it is
     * lost on unparcelling.
     */
    var thumbnail: Drawable? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        // Stored by enum name and restored with valueOf, so renaming a Rotation constant breaks
        // reading parcels written before the rename.
        out.writeString(orientation.name)
        maxRange.writeToParcel(out, flags)
        playbackRange.writeToParcel(out, flags)
        out.writeBundle(additionalInfo)
        out.writeString(videoMemberId)
    }

    class VideoSegmentCreator : Parcelable.Creator<VideoSegment> {
        override fun createFromParcel(parcel: Parcel) =
            VideoSegment(
                parcel.readParcelable(VideoSegment::class.java.classLoader)!!,
                Rotation.valueOf(parcel.readString()!!),
                PlaybackRange.CREATOR.createFromParcel(parcel),
                PlaybackRange.CREATOR.createFromParcel(parcel),
                parcel.readBundle(VideoSegment::class.java.classLoader),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<VideoSegment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSegment> = VideoSegmentCreator()
    }
}
