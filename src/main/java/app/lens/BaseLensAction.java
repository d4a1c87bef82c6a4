package app.lens;

public abstract class BaseLensAction extends ConfigurableBase {
}
