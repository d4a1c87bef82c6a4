/*
 * Parcelable holder for a pair of byte arrays, iv and key, written to a Parcel in that order, so a
 * reader must read iv first.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.util.Base64;

import lens.DebugSettings;

public class CbcEncryptionAlgorithm implements ParcelableMarker {
    public final byte[] iv;
    public final byte[] key;

    public CbcEncryptionAlgorithm(byte[] bArr, byte[] bArr2) {
        this.iv = bArr;
        this.key = bArr2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Both arrays are printed as Base64 only when DebugSettings is enabled; otherwise Object's
        // default identity string is returned.
        if (!DebugSettings.getInstance().isEnabled()) {
            return super.toString();
        }
        return String.format("CbcEncryptionAlgorithm{%s - %s}", new Object[]{Base64.encodeToString(this.iv, 0), Base64.encodeToString(this.key, 0)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(this.iv);
        parcel.writeByteArray(this.key);
    }
}
