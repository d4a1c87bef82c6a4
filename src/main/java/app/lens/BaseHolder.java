package app.lens;

public abstract class BaseHolder {
}
