/*
 * Singleton state reached through INSTANCE; it passes null to SimpleBase and prints as Activated.
 */
package app.lens;

public final class ActivatedState3 extends SimpleBase {
    public static final ActivatedState3 INSTANCE = new ActivatedState3();

    public ActivatedState3() {
        super(null);
    }

    public String toString() {
        return "Activated";
    }
}
