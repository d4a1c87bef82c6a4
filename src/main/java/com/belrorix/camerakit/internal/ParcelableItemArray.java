/*
 * Wraps a non-empty TrackInfo array that can be written to a parcel. equals compares contents
 * element by element, while indexOf compares identity. The hash is computed once and cached. The
 * parcel form is the count followed by each item.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * An array of parcelable items that can write itself to a parcel.
 */
public final class ParcelableItemArray implements Parcelable {

  /** Total number of objects in the array. */
  public final int size;
  public final TrackInfo[] items;

  public int hashCache;

  public ParcelableItemArray(TrackInfo... items) {
    // An empty array fails this check. The array is kept as passed, so a caller changing it later
    // would leave hashCache out of date.
    Checks.checkState(items.length > 0);
    this.items = items;
    this.size = items.length;
  }

  public TrackInfo getItem(int index) {
    return items[index];
  }

  @SuppressWarnings("ReferenceEquality")
  public int indexOf(TrackInfo item) {
    for (int i = 0; i < items.length; i++) {
      // This is an identity match: an equal but distinct TrackInfo yields -1.
      if (item == items[i]) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || ParcelableItemArray.class != obj.getClass()) {
      return false;
    }
    ParcelableItemArray other = (ParcelableItemArray) obj;
    return size == other.size && Arrays.equals(items, other.items);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. If the computed hash is itself zero, it is
    // recomputed on every call.
    if (hashCache == 0) {
      hashCache = 527 + Arrays.hashCode(items);
    }
    return hashCache;
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The count comes first so a reader knows how many items follow; each item is written with
    // flags 0.
    dest.writeInt(size);
    for (int i = 0; i < size; i++) {
      dest.writeParcelable(items[i], 0);
    }
  }
}
