/*
 * Shared fallback Described instance whose name and description are both UNKNOWN and which reports
 * itself as neither enabled nor visible.
 */
package app.lens;

public final class UnknownState implements Described {
    public static final UnknownState INSTANCE;

    @Override
    public String getName() {
        return "UNKNOWN";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getDescription() {
        return "UNKNOWN";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    public UnknownState() {
    }

    static {
        INSTANCE = new UnknownState();
    }
}
