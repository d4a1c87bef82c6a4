package app.lens;

public class EmptyHolder14 {}
