package app.lens;

public abstract class AbstractCoreBase extends AbstractLens {}
