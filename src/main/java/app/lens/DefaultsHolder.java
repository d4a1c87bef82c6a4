/*
 * Exposes one Defaults instance, created at class load and shared by every caller.
 */
package app.lens;

public abstract class DefaultsHolder {
    public static final Defaults shared = new Defaults();

    public DefaultsHolder() {
    }

    public DefaultsHolder(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
