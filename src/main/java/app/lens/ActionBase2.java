package app.lens;

public abstract class ActionBase2 {}
