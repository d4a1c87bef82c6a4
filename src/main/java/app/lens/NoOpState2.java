/*
 * Shared singleton state that passes null to its base and adds no fields or behaviour.
 */
package app.lens;

public final class NoOpState2 extends BaseInternalEntity {
    public static final NoOpState2 instance = new NoOpState2();

    public NoOpState2() {
        super(null);
    }
}
