package app.lens;

public abstract class GestureBase extends ResultHolder {
}
