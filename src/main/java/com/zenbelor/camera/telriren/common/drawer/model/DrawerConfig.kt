/*
 * Makes the drawer flags parcelable: writeToParcel stores each boolean as an int, 1 for true and 0
 * for false, and CREATOR reads them back in the same order.
 */
package com.zenbelor.camera.telriren.common.drawer.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Camera Drawer config options
 *
 * @param showHandler whether the drawer should show a handler
 * @param dismissOnClick whether the drawer should be dismissed on click
 */
data class DrawerConfig(val showHandler: Boolean = true, val dismissOnClick: Boolean = false) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // showHandler must be written before dismissOnClick, because createFromParcel reads the
        // two ints by position.
        out.writeInt(if (showHandler) 1 else 0)
        out.writeInt(if (dismissOnClick) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DrawerConfig> {
        override fun createFromParcel(parcel: Parcel): DrawerConfig {
            return DrawerConfig(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DrawerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
