package app.lens;

public abstract class EmptyBase {
}
