/*
 * Parcelable record holding raw ICY metadata bytes plus a title and url. Conversions to bytes and
 * to a header are delegated to NullResponses. writeToParcel writes bytes, then title, then url,
 * and a reader must follow that order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

import app.lens.NullResponses;

public final class IcyMetadata implements ParcelablePayload {
	public final byte[] rawMetadata;
	public final String title;
	public final String url;

	@Override
	public byte[] toBytes() {
		return NullResponses.toByteArray(this);
	}

	@Override
	public TrackInfo getHeader() {
		TrackInfo response = NullResponses.toResponse(this);

		return response;
	}

	public IcyMetadata(final byte[] rawMetadata, final String title, final String url) {

		this.rawMetadata = rawMetadata;
		this.title = title;
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else {
			if (other != null) {
				Class otherClass = other.getClass();
				// Equality and hashCode depend only on the contents of rawMetadata. Two records
				// that differ only in title or url compare equal and hash the same.
				if (IcyMetadata.class == otherClass) {
					IcyMetadata that = (IcyMetadata) other;
					return Arrays.equals(this.rawMetadata, that.rawMetadata);
				}
			}

			return false;
		}
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.rawMetadata);
	}

	@Override
	public String toString() {
		// Shows only the byte count, so 16 raw bytes appear as rawMetadata.length="16".
		Object[] args = new Object[]{this.title, this.url, this.rawMetadata.length};
		String format = "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"";
		return String.format(format, Arrays.copyOf(args, args.length));
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {

		parcel.writeByteArray(this.rawMetadata);
		parcel.writeString(this.title);
		parcel.writeString(this.url);
	}
}
