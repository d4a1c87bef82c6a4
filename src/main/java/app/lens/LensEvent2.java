package app.lens;

public abstract class LensEvent2 {
}
