/*
 * Named parcelable resource that adds a title and a URL to the inherited text. Equality and
 * hashing cover all three values and treat a null title or URL as a valid value. `writeToParcel`
 * writes the three strings in a fixed order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

public final class UrlEntry extends AbstractNamedResource {
    public final String title;
    public final String url;

    public UrlEntry(String str, String str2, String str3) {
        super(str);

        this.title = str2;

        this.url = str3;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires `text` to be non-null on this object. An instance of a subclass never equals a
        // plain `UrlEntry`, because the classes are compared exactly.
        return this == obj || (obj != null && getClass() == obj.getClass() && this.text.equals(((UrlEntry) obj).text) && ParcelUtils.equal(this.title, ((UrlEntry) obj).title) && ParcelUtils.equal(this.url, ((UrlEntry) obj).url));
    }

    @Override
    public int hashCode() {
        // This computes ((17·31 + text hash)·31 + title hash)·31 + url hash, since 527 is 17·31. A
        // null title or URL contributes 0.
        int b = ((this.text.hashCode() + 527) * 31) + (this.title != null ? this.title.hashCode() : 0);
        String str = this.url;

        return (b * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return this.text + ": url=" + this.url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Anything reading this parcel must read text, title and url in this same order.
        parcel.writeString(this.text);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }
}
