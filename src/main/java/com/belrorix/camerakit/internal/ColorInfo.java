/*
 * Holds a color description made of space, range, transfer and optional HDR static info bytes.
 * Instances are compared by value, the hash is computed lazily and cached, and the object can be
 * written to a Parcel.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ColorInfo implements Parcelable {
    public int cachedHashCode;
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public int hashCode() {
        // A computed hash of 0 looks uncached, so such a value is recomputed on every call.
        // Example with space 1, range 2, transfer 3 and no HDR bytes: 528*31=16368, plus 2, times
        // 31 is 507470, plus 3, times 31 is 15731663.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = ((((((this.colorSpace + 527) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31) + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        return "ColorInfo(" + this.colorSpace + ", " + this.colorRange + ", " + this.colorTransfer + ", " + (this.hdrStaticInfo != null) + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo colorInfo = (ColorInfo) obj;
        // Arrays.equals compares the HDR bytes by content and treats two null arrays as equal,
        // which matches Arrays.hashCode giving 0 for null.
        return this.colorSpace == colorInfo.colorSpace && this.colorRange == colorInfo.colorRange && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.colorSpace);
        parcel.writeInt(this.colorRange);
        parcel.writeInt(this.colorTransfer);
        // The layout is three ints, then a 1/0 presence flag, then the byte array only when it is
        // present. A reader must consume the fields in this exact order.
        int hasHdrStaticInfo = this.hdrStaticInfo != null ? 1 : 0;
        int sdkInt = ParcelUtils.SDK_INT;
        parcel.writeInt(hasHdrStaticInfo);
        byte[] bArr = this.hdrStaticInfo;
        if (bArr != null) {
            parcel.writeByteArray(bArr);
        }
    }
}
