/*
 * Named resource tagged PRIV that pairs an owner string with a byte payload. It is compared by
 * owner and payload contents, and written to a Parcel as the owner followed by the bytes.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class PrivFrame extends AbstractNamedResource {
    public final byte[] data;
    public final String owner;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        return ParcelUtils.equal(this.owner, privFrame.owner) && Arrays.equals(this.data, privFrame.data);
    }

    @Override
    public int hashCode() {
        String str = this.owner;
        // A null owner counts as 0, so a null owner with a null payload hashes to 527*31 = 16337.
        // The payload hashes by content, which agrees with equals.
        return (((str != null ? str.hashCode() : 0) + 527) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        return this.text + ": owner=" + this.owner;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }
}
