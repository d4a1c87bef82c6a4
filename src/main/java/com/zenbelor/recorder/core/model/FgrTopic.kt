/*
 * Carries a topic's title and message as a Parcelable value type.
 */
package com.zenbelor.recorder.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FgrTopic(val title: String, val message: String) : Parcelable
