/*
 * Provides one shared AbstractInitializer instance, created once during class initialization with
 * a null argument.
 */
package app.lens;

public final class EmptyState11 extends AbstractInitializer {
    public static final EmptyState11 INSTANCE;

    public EmptyState11() {
        super(null);
    }

    static {
        EmptyState11 emptystate = new EmptyState11();
        INSTANCE = emptystate;
    }
}
