/*
 * Type that is both Parcelable and Serializable and adds no members of its own.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

import java.io.Serializable;

public interface ParcelableMarker extends Parcelable, Serializable {

}
