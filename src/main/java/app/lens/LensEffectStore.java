package app.lens;

public interface LensEffectStore extends StateHandler<LensBaseState, AbstractBase> {}
