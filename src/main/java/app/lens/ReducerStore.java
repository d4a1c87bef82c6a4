package app.lens;

public interface ReducerStore extends Feature<ParamBase, AbstractOptions> {}
