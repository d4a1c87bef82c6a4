package app.lens;

public abstract class LensItem extends AbstractSupport {
    public LensId lensId;

}
