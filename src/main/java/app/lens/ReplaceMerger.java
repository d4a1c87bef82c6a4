/*
 * Merge function that keeps the new value and drops the old one; both must be non-null, so a null
 * on either side fails its check.
 */
package app.lens;

public final class ReplaceMerger implements BiFunction<Object, Object, Object> {
    public static final ReplaceMerger INSTANCE = new ReplaceMerger();

    @Override
    public Object merge(Object obj, Object obj2) {
        Preconditions6.checkNotNull(obj, "old");
        Preconditions6.checkNotNull(obj2, "new");
        return obj2;
    }
}
