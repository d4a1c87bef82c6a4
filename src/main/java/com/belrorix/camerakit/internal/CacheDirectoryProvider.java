/*
 * Returns the cache directory from the interceptor's provider and creates it on disk when it is
 * missing. Any failure, including the checked IOException, leaves get() as an unchecked throw
 * through sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;

import app.lens.CachingInterceptor;
import app.lens.NoArgFunction;
import app.lens.ThreadGuard;

public final class CacheDirectoryProvider extends LambdaBase implements NoArgFunction {
	public final CachingInterceptor storage;

	@Override
	public Object get() {
		try {
			ThreadGuard.check();
			File file = storage.cacheDirectoryProvider.get();
			// mkdirs runs only when the directory is absent, so an existing directory is returned
			// as is. A false result from mkdirs turns into an IOException.
			if (!file.exists() && !file.mkdirs()) {
				throw new IOException("Failed to create cache directory in [" + file + "]");
			}
			return file;
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public CacheDirectoryProvider(final CachingInterceptor storage) {
		super(0);
		this.storage = storage;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
