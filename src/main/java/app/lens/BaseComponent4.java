package app.lens;

public abstract class BaseComponent4 {
}
