/*
 * Data-free configuration object with a shared INSTANCE and null base argument.
 */
package app.lens;

public final class DismissedState extends AbstractConfigBase {
    public static final DismissedState INSTANCE = new DismissedState();
    public DismissedState() {
        super(null);
    }
}
