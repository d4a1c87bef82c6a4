package app.lens;

public abstract class SealedAction {}
