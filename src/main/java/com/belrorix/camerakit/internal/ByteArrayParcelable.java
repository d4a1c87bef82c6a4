/*
 * Parcelable holder for a byte array and an optional second array, each written after an int
 * length.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import app.lens.RandomHolder;

public class ByteArrayParcelable implements ParcelableMarker {

  public final byte[] bytes;

  public final byte[] extraBytes;

  public ByteArrayParcelable(byte[] data) {
    this.bytes = data;
    extraBytes = null;
    RandomHolder.getSecureRandom();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(bytes.length);
    parcel.writeByteArray(bytes);
    byte[] extra = extraBytes;
    // A missing second array is written as the length -1 with nothing after it, so a reader can
    // tell null from empty.
    if (extra == null) {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(extra.length);
    parcel.writeByteArray(extraBytes);
  }
}
