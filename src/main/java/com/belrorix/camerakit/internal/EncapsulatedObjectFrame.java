/*
 * Immutable value holding a MIME type, a file name, a description and raw bytes, tagged "GEOB"
 * through the base constructor. Equality and hashing use all four fields, with the bytes compared
 * by content. The same fields are written to an Android Parcel in a fixed order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class EncapsulatedObjectFrame extends AbstractNamedResource {

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    /**
     * The byte array is stored by reference, so later changes the caller makes to it show up in
     * equals, hashCode and the parcel output.
     */
    public EncapsulatedObjectFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class<? extends Object> objClass = obj.getClass();
                if (EncapsulatedObjectFrame.class == objClass) {
                    EncapsulatedObjectFrame other = (EncapsulatedObjectFrame) obj;
                    // Strings go through ParcelUtils.areEqual while the bytes use Arrays.equals,
                    // so two frames holding distinct arrays with the same content are equal.
                    if (!ParcelUtils.areEqual(this.mimeType, other.mimeType) || !ParcelUtils.areEqual(this.filename, other.filename) || !ParcelUtils.areEqual(this.description, other.description) || !Arrays.equals(this.data, other.data)) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null fields add 0; with every field null the result runs 17, 527, 16337, 506447 and ends
        // at 15699857, since Arrays.hashCode of null is 0.
        int result = 17;
        String value = this.mimeType;
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = 31 * result + hash;
        value = this.filename;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = 31 * result + hash;
        value = this.description;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = 31 * result + hash;
        return 31 * result + Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return this.text + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.filename);
        parcel.writeString(this.description);
        parcel.writeByteArray(this.data);
    }
}
