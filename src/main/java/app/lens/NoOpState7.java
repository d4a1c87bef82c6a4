/*
 * Singleton initializer state that passes null to its superclass.
 */
package app.lens;

public final class NoOpState7 extends AbstractInitializer {
    public static final NoOpState7 INSTANCE = new NoOpState7();

    public NoOpState7() {
        super(null);
    }
}
