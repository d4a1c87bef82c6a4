/*
 * A Parcelable payload that exposes a TrackInfo header and can be converted to a byte array.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

public interface ParcelablePayload extends Parcelable {
    TrackInfo getHeader();

    byte[] toBytes();
}
