/*
 * Stateless BaseLensComponent3 subtype shared through INSTANCE; it passes null upward.
 */
package app.lens;

public final class EmptyOverlayState extends BaseLensComponent3 {
    public static final EmptyOverlayState INSTANCE = new EmptyOverlayState();

    public EmptyOverlayState() {
        super(null);
    }
}
