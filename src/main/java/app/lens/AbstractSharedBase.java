package app.lens;

public abstract class AbstractSharedBase extends AbstractLensHandler {
}
