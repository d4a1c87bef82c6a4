/*
 * An immutable value holding two strings, a width, an enabled flag and flags, which can be written
 * to an Android Parcel. writeToParcel writes the fields in declaration order with the boolean as
 * an int, so any reader must read back the same order and types. equals and hashCode both use all
 * five fields.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ParcelableTextInfo implements Parcelable {

    /**
     * A shared instance with null strings, width 0, disabled and flags 0.
     */
    public static final ParcelableTextInfo EMPTY = new ParcelableTextInfo(null, null, 0, false, 0);

    public final String title;

    public final String subtitle;

    public final int width;

    public final boolean enabled;

    public final int flags;

    public ParcelableTextInfo(final String title, final String subtitle, final int width, final boolean enabled, final int flags) {
        this.title = ParcelUtils.nullToEmpty(title);
        this.subtitle = ParcelUtils.nullToEmpty(subtitle);
        this.width = width;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeInt(width);
        // The boolean is written as 1 when enabled and 0 otherwise.
        int enabledValue = enabled ? 1 : 0;
        // Reads the field only to initialise its class.
        int sdkInt = ParcelUtils.SDK_INT;
        parcel.writeInt(enabledValue);
        parcel.writeInt(flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ParcelableTextInfo that = (ParcelableTextInfo) o;
        // TextUtils.equals treats two nulls as equal, matching the null-as-0 handling in hashCode.
        return TextUtils.equals(title, that.title)
                && TextUtils.equals(subtitle, that.subtitle)
                && width == that.width
                && enabled == that.enabled
                && flags == that.flags;
    }

    @Override
    public int hashCode() {
        // Starts from 31 plus the title hash and folds in each later field with multiplier 31.
        // With both strings null or empty, width 0, disabled and flags 0, the result is 31^5 =
        // 28629151.
        int result = 31 + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + flags;
        return result;
    }
}
