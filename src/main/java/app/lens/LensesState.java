/*
 * Singleton task state that passes null to its base and prints as "Lenses".
 */
package app.lens;

public final class LensesState extends BaseMediaTask {
    public static final LensesState INSTANCE = new LensesState();

    public LensesState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Lenses";
    }
}
