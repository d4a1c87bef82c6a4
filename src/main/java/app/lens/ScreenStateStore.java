package app.lens;

public interface ScreenStateStore extends Store<AbstractBaseA, BaseProvider> {}
