package app.lens;

public abstract class AbstractLensHandler {
}
