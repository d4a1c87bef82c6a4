package app.lens;

public abstract class AbstractEvent extends AbstractLensHandler {
}
