package app.lens;

public final class ReservedHolder2 {}
