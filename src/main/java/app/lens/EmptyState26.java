/*
 * Single shared instance of an empty AbstractHolder3 state; it passes null to the base
 * constructor.
 */
package app.lens;

public final class EmptyState26 extends AbstractHolder3 {

    public static final EmptyState26 instance = new EmptyState26();

    public EmptyState26() {
        super(null);
    }
}
