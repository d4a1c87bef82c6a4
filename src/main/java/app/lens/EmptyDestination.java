/*
 * Stateless BaseSavedState subtype shared through INSTANCE; it passes null upward.
 */
package app.lens;

public final class EmptyDestination extends BaseSavedState {
    public static final EmptyDestination INSTANCE = new EmptyDestination();

    public EmptyDestination() {
        super(null);
    }
}
