package app.lens;

public interface ScreenFeature extends Feature {}
