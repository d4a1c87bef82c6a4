package app.lens;

public interface StreamProcessor extends ProcessorContract<ViewBase, BaseConfig3> {
}
