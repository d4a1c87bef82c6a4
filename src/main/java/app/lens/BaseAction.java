package app.lens;

public abstract class BaseAction extends AbstractLensHandler {
}
