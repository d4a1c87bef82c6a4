package app.lens;

public abstract class AbstractComponent extends AbstractLensBuilder {}
