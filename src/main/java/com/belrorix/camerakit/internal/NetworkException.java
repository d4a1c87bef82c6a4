/*
 * Checked exception that wraps a cause together with a network error code, a sub-code, optional
 * track details and a retry count.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

public final class NetworkException extends Exception {
	public final int errorCode;
	public final int subErrorCode;
	public final TrackInfo details;
	public final int retries;

	public NetworkException(final int errorCode, final Throwable error) {
		// The short form uses sub-code -1, no details and 4 retries.
		this(errorCode, error, -1, null, 4);
	}

	public NetworkException(final int errorCode, final Throwable error, final int subErrorCode,
													 final TrackInfo details, final int retries) {
		super(error);
		this.errorCode = errorCode;
		this.subErrorCode = subErrorCode;
		this.details = details;
		this.retries = retries;
		SystemClock.elapsedRealtime();
	}
}
