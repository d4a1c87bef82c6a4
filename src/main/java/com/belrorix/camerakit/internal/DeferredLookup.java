/*
 * Defers a lookup. On each get() call it asks the resolver for the request's key and wraps the
 * result as a Disposable through CloseableUtilsKt.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.UserProcessor;

import app.lens.CloseableUtilsKt;
import app.lens.LookupRequest;
import app.lens.NoArgFunction;

public final class DeferredLookup extends LambdaBase implements NoArgFunction {
	public final LookupRequest request;
	public final UserProcessor resolver;

	@Override
	public Object get() {
		return CloseableUtilsKt.toDisposable(this.resolver.lookup(this.request.key));
	}

	public DeferredLookup(final LookupRequest request, final UserProcessor resolver) {
		super(0);
		this.request = request;
		this.resolver = resolver;
	}
}
