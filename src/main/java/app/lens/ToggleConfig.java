/*
 * Holds only the enabled flag; the three integer arguments are not kept.
 */
package app.lens;

public final class ToggleConfig {
    public final boolean enabled;

    public ToggleConfig(boolean enabled, int first, int second, int third) {
        this.enabled = enabled;
    }
}
