/*
 * A sealed set of parcelable sources for a group action, where each subclass passes its own fixed
 * eventName string to the base constructor.
 */
package com.zenbelor.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GroupActionSource(val eventName: String) : Parcelable {
    @Parcelize
    @SuppressLint("ParcelCreator")
    class FirstRunExperience : GroupActionSource(eventName = "First Run Experience")

    @Parcelize
    @SuppressLint("ParcelCreator")
    class Home : GroupActionSource(eventName = "Home")
}
