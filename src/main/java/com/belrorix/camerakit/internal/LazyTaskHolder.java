/*
 * Keeps the given scheduler. get() produces no value: throw null always raises a
 * NullPointerException.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractMarker6;
import app.lens.ComponentFactory;
import app.lens.NoArgFunction;

public final class LazyTaskHolder extends LambdaBase implements NoArgFunction {
	public ComponentFactory pendingSource;
	public final AbstractMarker6 scheduler;

	@Override
	public Object get() {
		throw null;
	}

	public LazyTaskHolder(final ComponentFactory source, final AbstractMarker6 scheduler) {
		super(0);
		this.scheduler = scheduler;
	}
}
