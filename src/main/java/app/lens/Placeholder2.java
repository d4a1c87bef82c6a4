package app.lens;

public final class Placeholder2 {}
