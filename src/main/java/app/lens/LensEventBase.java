package app.lens;

public abstract class LensEventBase {
}
