package app.lens;

public abstract class AbstractLoader {
}
