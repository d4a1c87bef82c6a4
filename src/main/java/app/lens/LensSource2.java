package app.lens;

public abstract class LensSource2 {
}
