/*
 * Rebuilds a SongItem by reading the song, then four int flags where nonzero means true, then the
 * mood name, matching SongItem.writeToParcel's order.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.music.Song
import com.zenbelor.recorder.core.ui.menus.music.SongList.SongItem

class SongItemCreator : Parcelable.Creator<SongItem> {
    override fun createFromParcel(source: Parcel) = SongItem(
        Song.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!
    )
    override fun newArray(size: Int) = arrayOfNulls<SongItem>(size)
}
