package app.lens;

public abstract class LensBaseTask extends AbstractLens {
}
