package app.lens;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class RepositoryMerge {
    static {
        new RepositoryMerge();
    }

    private RepositoryMerge() {

    }

    /**
     * Returns the single repository as is, or one that merges all of them; bits of the mask select defaults.
     */
    public static LensListProvider2 merge$default(
            Collection repositories,
            QualifiedSchedulers qualifiedSchedulers,
            long emitEmptyAfterTimeoutMs,
            TimeUnit emitEmptyAfterTimeoutUnit,
            boolean emitEmptyAfterTimeoutEnabled,
            int flags,
            Object obj
    ) {
        if ((flags & 4) != 0) {
            emitEmptyAfterTimeoutMs = 100L;
        }

        if ((flags & 8) != 0) {
            emitEmptyAfterTimeoutUnit = TimeUnit.MILLISECONDS;
        }

        if ((flags & 16) != 0) {
            emitEmptyAfterTimeoutEnabled = false;
        }

        Preconditions6.checkParameterNotNull(repositories, "repositories");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameterNotNull(emitEmptyAfterTimeoutUnit, "emitEmptyAfterTimeoutUnit");
        boolean valid = !repositories.isEmpty();
        if (BuildFlags.DEBUG && !valid) {
            throw new AssertionError("Assertion failed");
        } else {
            return repositories.size() == 1
                    ? (LensListProvider2) CollectionHelpers.first(repositories)
                    : new CompositeLensRepository(repositories, qualifiedSchedulers, emitEmptyAfterTimeoutMs, emitEmptyAfterTimeoutUnit, emitEmptyAfterTimeoutEnabled);
        }
    }
}
