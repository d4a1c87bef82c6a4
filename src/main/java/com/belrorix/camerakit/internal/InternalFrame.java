/*
 * A named resource built with the fixed base text "----" that holds a domain, a description and a
 * third text. It compares and hashes by those three strings, and writes its text, domain and third
 * text to a Parcel.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

public final class InternalFrame extends AbstractNamedResource {
    public final String domain;
    public final String description;
    public final String text2;

    public InternalFrame(String domain, String description, String text2) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.text2 = text2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && InternalFrame.class == obj.getClass()) {
            InternalFrame other = (InternalFrame) obj;
            return ParcelUtils.objectsEqual(this.description, other.description)
                    && ParcelUtils.objectsEqual(this.domain, other.domain)
                    && ParcelUtils.objectsEqual(this.text2, other.text2);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three strings with the 17/31 multiply-and-add scheme, where a null
        // contributes 0, so equal frames hash alike.
        int result = 17;
        result = 31 * result + (this.domain != null ? this.domain.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.text2 != null ? this.text2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return this.text + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order text, domain, text2, and a reader must consume them in
        // that same order.
        dest.writeString(this.text);
        dest.writeString(this.domain);
        dest.writeString(this.text2);
    }
}
