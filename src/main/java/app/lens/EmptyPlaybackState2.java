/*
 * Stateless DelegateBase subtype shared through INSTANCE; it passes null upward.
 */
package app.lens;

public final class EmptyPlaybackState2 extends DelegateBase {
    public static final EmptyPlaybackState2 INSTANCE = new EmptyPlaybackState2();

    public EmptyPlaybackState2() {
        super(null);
    }
}
