package app.lens;

public abstract class ConfigBase3 extends AbstractSchemaBuilder {
    public LensId primaryConfig;
    public Rectangle secondaryConfig;
}
