/*
 * Holds an id with a byte payload and writes both to a Parcel. Equality and hashing use the
 * array's contents rather than its identity, so two payloads with the same id and equal bytes are
 * equal.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class BinaryPayload extends AbstractNamedResource {

    public final byte[] data;

    public BinaryPayload(String str, byte[] bArr) {
        super(str);
        // The array is stored as given, so later changes made by the caller show up in equals and
        // hashCode.
        this.data = bArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // Written after the id, so a reader must read the string first and then the bytes.
        parcel.writeByteArray(this.data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BinaryPayload binaryPayload = (BinaryPayload) obj;
        return this.id.equals(binaryPayload.id) && Arrays.equals(this.data, binaryPayload.data);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * (31 * 17 + idHash) + dataHash, since 17 * 31 is 527.
        return (this.id.hashCode() + 527) * 31 + Arrays.hashCode(this.data);
    }
}
