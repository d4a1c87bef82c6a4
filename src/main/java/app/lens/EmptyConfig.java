package app.lens;

public final class EmptyConfig {}
