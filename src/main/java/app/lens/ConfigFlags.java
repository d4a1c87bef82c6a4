package app.lens;

public abstract class ConfigFlags {
    public final String name;
    public final boolean enabled;
    public final boolean visible;

    public ConfigFlags(String name, boolean enabled, boolean visible) {
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
    }
}
