package app.lens;

public abstract class ConfigBase extends AbstractConfigBase {

    public ConfigBase() {
        super(null);
    }

    public ConfigBase(p84 marker) {
        this();
    }
}
