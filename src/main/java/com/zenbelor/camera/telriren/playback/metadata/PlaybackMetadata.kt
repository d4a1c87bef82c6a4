/*
 * Carries playback usage flags, previewed music identifiers and music tracks with their volume
 * levels across an Android Parcel. writeToParcel writes the six flags as ints, then each
 * collection as a count followed by its items, then the failure count. createFromParcel reads the
 * same fields back in the same order, so adding or reordering a field needs matching edits in both
 * methods.
 */
package com.zenbelor.camera.telriren.playback.metadata

import android.os.Parcel
import android.os.Parcelable

/**
 * Metadata for a given video playback that holds various information about the media such as where it was recorded from,
 * if clips were trimmed, music was added, etc.
 */
data class PlaybackMetadata(
    val wasImportedFile: Boolean = false,
    val hasCapturedClips: Boolean = false,
    val recordedWithMicMode: Boolean = false,
    val hasTrimmedClips: Boolean = false,
    val hasMirroredClips: Boolean = false,
    val hasRotatedClips: Boolean = false,
    val musicPreviewed: HashSet<String> = hashSetOf(),
    val musicTracksAndVolumeLevelsUsed: List<Pair<String, Float>> = emptyList(),
    val addMusicToVideoGenerationFailureCount: Int = 0,
) : Parcelable {
    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Writes true as 1 and false as 0; the reader treats any nonzero int as true.
        writeInt(if (wasImportedFile) 1 else 0)
        writeInt(if (hasCapturedClips) 1 else 0)
        writeInt(if (recordedWithMicMode) 1 else 0)
        writeInt(if (hasTrimmedClips) 1 else 0)
        writeInt(if (hasMirroredClips) 1 else 0)
        writeInt(if (hasRotatedClips) 1 else 0)
        // The count comes first so the reader knows how many strings follow; for the set {"a","b"}
        // it writes 2, then the two strings in the set's iteration order.
        writeInt(musicPreviewed.size)
        musicPreviewed.forEach { writeString(it) }
        writeInt(musicTracksAndVolumeLevelsUsed.size)
        // Kotlin's Pair is Serializable, so each track name and volume pair is written as one
        // serialized object.
        musicTracksAndVolumeLevelsUsed.forEach { writeSerializable(it) }
        writeInt(addMusicToVideoGenerationFailureCount)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PlaybackMetadata> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PlaybackMetadata =
            parcel.run {
                val wasImportedFile = readInt() != 0
                val hasCapturedClips = readInt() != 0
                val recordedWithMicMode = readInt() != 0
                val hasTrimmedClips = readInt() != 0
                val hasMirroredClips = readInt() != 0
                val hasRotatedClips = readInt() != 0
                val musicPreviewedSize = readInt()
                // The set is created with room for the count, and its elements are typed as
                // nullable because readString can return null.
                val musicPreviewed = HashSet<String?>(musicPreviewedSize).apply {
                    repeat(musicPreviewedSize) {
                        add(readString())
                    }
                }
                val musicTracksAndVolumeLevelsUsedSize = readInt()
                // readSerializable returns an untyped value, so the list holds Any? until the
                // unchecked cast below, which does not check element types at run time.
                val musicTracksAndVolumeLevelsUsed = ArrayList<Any?>(musicTracksAndVolumeLevelsUsedSize).apply {
                    repeat(musicTracksAndVolumeLevelsUsedSize) {
                        add(readSerializable())
                    }
                }
                val addMusicToVideoGenerationFailureCount = readInt()
                // Arguments are passed by position and must follow the constructor's parameter
                // order.
                PlaybackMetadata(
                    wasImportedFile,
                    hasCapturedClips,
                    recordedWithMicMode,
                    hasTrimmedClips,
                    hasMirroredClips,
                    hasRotatedClips,
                    musicPreviewed as HashSet<String>,
                    musicTracksAndVolumeLevelsUsed as List<Pair<String, Float>>,
                    addMusicToVideoGenerationFailureCount,
                )
            }

        /**
         * Gives Android an empty array of the requested size when it reads an array of these
         * objects.
         */
        override fun newArray(size: Int): Array<PlaybackMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
