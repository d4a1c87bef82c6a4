/*
 * A single shared LensEventListener that adds no members of its own.
 */
package app.lens;

public final class DefaultInstance implements LensEventListener {
    public static final DefaultInstance instance = new DefaultInstance();
}
