/*
 * Stateless singleton implementing ComparisonPolicy; it declares no members of its own.
 */
package app.lens;

public final class NoOpComparator implements ComparisonPolicy {
    public static final NoOpComparator INSTANCE = new NoOpComparator();
}
