/*
 * Rebuilds a MoodName from a parcel by reading the single mood string that MoodName.writeToParcel
 * writes.
 */
package com.zenbelor.recorder.core.ui.menus.music

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.ui.menus.music.SongList.MoodName

class MoodNameCreator : Parcelable.Creator<MoodName> {
    override fun createFromParcel(source: Parcel) = MoodName(source.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<MoodName>(size)
}
