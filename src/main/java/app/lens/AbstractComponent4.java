package app.lens;

public abstract class AbstractComponent4 {
}
