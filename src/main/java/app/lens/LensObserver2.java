package app.lens;

public interface LensObserver2 {}
