/*
 * Checked exception for a processing failure, built from a cause, a message, or both.
 */
package com.belrorix.camerakit.internal;

public class ProcessingException2 extends Exception {

	public ProcessingException2(Exception e) {
		super(e);
	}

	public ProcessingException2(String message) {
		super(message);
	}

	public ProcessingException2(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
