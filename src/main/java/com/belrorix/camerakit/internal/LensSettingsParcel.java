/*
 * Immutable settings record written to an Android Parcel as a flat sequence of primitives.
 * writeToParcel follows the constructor's parameter order, not the field declaration order, so any
 * reader must read the values in exactly that order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Collections;
import java.util.List;

import app.lens.ComponentEntry;

public final class LensSettingsParcel extends ParcelableCommand {
    public final boolean enabled;
    public final List<ComponentEntry> items;
    public final boolean firstFlag;
    public final long timestamp;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final int countA;
    public final int countB;
    public final int countC;
    public final long duration;
    public final long endTime;
    public final long startTime;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        // Each boolean takes one byte: 1 for true, 0 for false.
        parcel.writeByte(this.firstFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.secondFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.thirdFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.fourthFlag ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        // The list is written as its size, then each entry's id as an int and its two values as
        // longs. Two entries give int 2, then int, long, long twice.
        int size = this.items.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            ComponentEntry entry = this.items.get(i);
            parcel.writeInt(entry.id);
            parcel.writeLong(entry.firstValue);
            parcel.writeLong(entry.secondValue);
        }
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.countA);
        parcel.writeInt(this.countB);
        parcel.writeInt(this.countC);
    }

    public LensSettingsParcel(long timestamp, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, long startTime, long endTime, List<ComponentEntry> list, boolean enabled, long duration, int countA, int countB, int countC) {
        this.timestamp = timestamp;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.startTime = startTime;
        this.endTime = endTime;
        // unmodifiableList is a read-only view, not a copy: later changes to the caller's list
        // show through, and a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(list);
        this.enabled = enabled;
        this.duration = duration;
        this.countA = countA;
        this.countB = countB;
        this.countC = countC;
    }
}
