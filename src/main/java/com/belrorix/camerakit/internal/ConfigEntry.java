/*
 * Holds a key/value string pair that can be written to an Android Parcel and compared by value,
 * and hands its byte and header conversion to NullResponses.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import app.lens.NullResponses;

public final class ConfigEntry implements ParcelablePayload {
    public final String key;
    public final String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigEntry entry = (ConfigEntry) o;
        // Both fields are dereferenced, so an entry built with a null key or value throws
        // NullPointerException when compared.
        return key.equals(entry.key) && value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        // Starts from 17*31 = 527, following the usual 17/31 hashing recipe: a key hash of 1 and a
        // value hash of 2 give (1+527)*31+2 = 16370.
        return (key.hashCode() + 527) * 31 + value.hashCode();
    }

    public String toString() {
        return "VC: " + key + "=" + value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the key before the value, so any reader must read the two strings back in this
        // same order.
        dest.writeString(key);
        dest.writeString(value);
    }

    public ConfigEntry(String str, String str2) {
        key = str;
        value = str2;
    }

    @Override
    public byte[] toBytes() {
        return NullResponses.toByteArray(this);
    }

    @Override
    public TrackInfo getHeader() {
        return NullResponses.toResponse(this);
    }
}
