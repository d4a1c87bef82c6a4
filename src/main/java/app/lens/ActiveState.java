/*
 * Shared INSTANCE of a field-less state; its constructor passes null upward.
 */
package app.lens;

public final class ActiveState extends AbstractHolder3 {

    public static final ActiveState INSTANCE = new ActiveState();

    public ActiveState() {
        super(null);
    }
}
