package app.lens;

public abstract class LensStateBase extends AbstractBaseB {
}
