package com.belrorix.camerakit.internal;

import java.security.SecureRandom;

import app.lens.Preconditions6;
import app.lens.SecureRandomHolder;
import app.lens.ValueProvider;

/**
 * Supplier that hands out the SecureRandom held in SecureRandomHolder.RANDOM, checked for null,
 * through a shared INSTANCE.
 */
public final class SecureRandomProvider extends LambdaBase implements ValueProvider {
	public static final SecureRandomProvider INSTANCE = new SecureRandomProvider();

	@Override
	public Object get() {
		SecureRandom random = SecureRandomHolder.RANDOM;

		Preconditions6.checkExpressionValueIsNotNull(
				random, "SecureRandomProvider.get()");

		return random;
	}

	public SecureRandomProvider() {
		super(0);
	}
}
