package app.lens;

public abstract class AbstractHolder6 {
}
