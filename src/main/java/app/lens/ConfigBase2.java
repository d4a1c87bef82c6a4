package app.lens;

public abstract class ConfigBase2 extends AbstractBaseTask {
    public ConfigBase2(String entityName) {
        super(null);
    }

    public ConfigBase2(String entityName, ConstructorMarker marker) {
        this(entityName);
    }
}
