/*
 * Holds an array of ParcelablePayload entries with value-based equality and hashing over the array
 * contents. append returns a new instance and leaves the current one unchanged. writeToParcel
 * writes the entry count first and then each entry in order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class EntryList implements Parcelable {
    public final ParcelablePayload[] entries;

    /**
     * Returns this when there is nothing to add; otherwise a new list with the current entries
     * first. For example, 2 entries plus 3 gives 5, with the new ones at indices 2 to 4.
     */
    public EntryList append(final ParcelablePayload... other) {
        if (other.length == 0) {
            return this;
        }
        final ParcelablePayload[] entries = this.entries;
        final int level = ParcelUtils.LEVEL;
        // Arrays.copyOf keeps the ParcelablePayload[] runtime type, which is why the cast below
        // succeeds.
        final Object[] copy = Arrays.copyOf(entries, entries.length + other.length);
        System.arraycopy(other, 0, copy, entries.length, other.length);
        return new EntryList((ParcelablePayload[])copy);
    }

    /**
     * The list's elements are copied into a new array of exactly its size.
     */
    public EntryList(final List<? extends ParcelablePayload> list) {
        this.entries = new ParcelablePayload[list.size()];
        list.toArray(this.entries);
    }

    /**
     * The varargs array is stored by reference, so later changes by the caller to that array show
     * in this list.
     */
    public EntryList(final ParcelablePayload... entries) {
        this.entries = entries;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.entries);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison, so only another EntryList can be equal.
        if (EntryList.class != o.getClass()) {
            return false;
        }
        final EntryList list = (EntryList) o;
        return Arrays.equals(this.entries, list.entries);
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(this.entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The count is written first so that a reader knows how many entries follow.
        parcel.writeInt(this.entries.length);
        for (final ParcelablePayload parcelablePayload : this.entries) {
            parcel.writeParcelable(parcelablePayload, 0);
        }
    }
}
