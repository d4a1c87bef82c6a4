package app.lens;

public abstract class AbstractEventBase2 extends LensIdProvider {}
