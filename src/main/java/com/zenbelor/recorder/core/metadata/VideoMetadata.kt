/*
 * Records how a video was made (import and capture flags, sets of asset names used, music tracks
 * with volume levels, overlay counts and selfie type) and carries it between Android components as
 * a Parcelable. writeToParcel writes every field in declaration order, and the private Parcel
 * constructor reads them back in that same order through CREATOR.createFromParcel, so the two must
 * always change together. Booleans travel as 1 or 0, each string set as a count followed by its
 * entries, each music pair as a serialized object and the selfie type as its enum name.
 */
package com.zenbelor.recorder.core.metadata

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.model.SelfieType

/**
 * Every collection defaults to a new empty instance, so a default value parcels as a run of zero
 * counts and comes back with empty collections.
 */
data class VideoMetadata(
    val wasImportedFile: Boolean = false,
    val hasCapturedClips: Boolean = false,
    val recordedWithMicMode: Boolean = false,
    val stickersUsed: HashSet<String> = HashSet(),
    val filtersUsed: HashSet<String> = HashSet(),
    val boardsUsed: HashSet<String> = HashSet(),
    val framesUsed: HashSet<String> = HashSet(),
    val lensesUsed: HashSet<String> = HashSet(),
    val backdropsUsed: HashSet<String> = HashSet(),
    val fontsUsed: HashSet<String> = HashSet(),
    val musicPreviewed: HashSet<String> = HashSet(),
    val musicTracksAndVolumeLevelsUsed: List<Pair<String, Float>> = listOf(),
    val addMusicToVideoGenerationFailureCount: Int = 0,
    val gifCount: Int = 0,
    val textCount: Int = 0,
    val stickerCount: Int = 0,
    val hasDrawings: Boolean = false,
    val selfieType: SelfieType = SelfieType.NONE
) : Parcelable {

    /**
     * Reads values strictly in the order writeToParcel produced them; adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong value. A Boolean
     * reads as true for any nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                // The count read just before sizes the set and bounds this loop, so a count of 0
                // gives an empty set; for example a written 2, "a", "b" rebuilds the set {"a",
                // "b"}.
                repeat(count) {
                    // A null string fails here with a NullPointerException.
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            HashSet<String>(count).apply {
                repeat(count) {
                    add(parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { count ->
            ArrayList<Pair<String, Float>>(count).apply {
                repeat(count) {
                    // The cast cannot check the element types because generics are erased at
                    // runtime; the list keeps the order in which the pairs were written.
                    @Suppress("UNCHECKED_CAST")
                    add(parcel.readSerializable() as Pair<String, Float>)
                }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        SelfieType.valueOf(parcel.readString()!!)
    )

    /**
     * The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (wasImportedFile) 1 else 0)
        parcel.writeInt(if (hasCapturedClips) 1 else 0)
        parcel.writeInt(if (recordedWithMicMode) 1 else 0)
        // The size is written before the entries so the reader knows where this set ends and the
        // next field begins.
        parcel.writeInt(stickersUsed.size)
        stickersUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(filtersUsed.size)
        filtersUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(boardsUsed.size)
        boardsUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(framesUsed.size)
        framesUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(lensesUsed.size)
        lensesUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(backdropsUsed.size)
        backdropsUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(fontsUsed.size)
        fontsUsed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(musicPreviewed.size)
        musicPreviewed.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(musicTracksAndVolumeLevelsUsed.size)
        musicTracksAndVolumeLevelsUsed.forEach {
            // kotlin.Pair is Serializable, so each track name and volume level goes through Java
            // serialization as one object.
            parcel.writeSerializable(it)
        }
        parcel.writeInt(addMusicToVideoGenerationFailureCount)
        parcel.writeInt(gifCount)
        parcel.writeInt(textCount)
        parcel.writeInt(stickerCount)
        parcel.writeInt(if (hasDrawings) 1 else 0)
        // Written by name, so the reader's valueOf throws IllegalArgumentException if the
        // receiving side has no SelfieType constant with that name.
        parcel.writeString(selfieType.name)
    }

    /**
     * Zero means no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<VideoMetadata> {
        override fun createFromParcel(parcel: Parcel): VideoMetadata {
            return VideoMetadata(parcel)
        }

        override fun newArray(size: Int): Array<VideoMetadata?> {
            // Every slot starts as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
