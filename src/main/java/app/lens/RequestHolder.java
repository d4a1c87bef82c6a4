package app.lens;

public abstract class RequestHolder extends AbstractLensBase5 {
    public LensId handle;
}
