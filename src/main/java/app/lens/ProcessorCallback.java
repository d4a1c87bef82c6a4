package app.lens;

public interface ProcessorCallback extends BiCallback<AbstractInternalBase, ContextModel> {
}
