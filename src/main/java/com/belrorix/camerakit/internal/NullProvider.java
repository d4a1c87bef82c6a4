/*
 * Shared stateless supplier whose get() returns null on every call.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

public final class NullProvider extends LambdaBase implements NoArgFunction {
	public static final NullProvider INSTANCE = new NullProvider();

	public NullProvider() {
		super(0);
	}

	@Override
	public Object get() {
		return null;
	}
}
