/*
 * Supplies a "lens" directory resolved under the context's cache directory on each get call, after
 * checking that the cache directory is not null.
 */
package app.lens;

import android.content.Context;

import java.io.File;

public final class CacheDirectorySupplier<T> implements ValueSupplier {
     public final Context context;

     public CacheDirectorySupplier(Context context) {
          this.context = context;
     }

     @Override
     public Object get() {
          File cacheDir = this.context.getCacheDir();
          Preconditions6.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
          return FilePaths.resolve(cacheDir, "lens");
     }
}
