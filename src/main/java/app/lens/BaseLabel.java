package app.lens;

public abstract class BaseLabel {}
