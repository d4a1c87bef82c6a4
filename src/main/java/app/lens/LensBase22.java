package app.lens;

public abstract class LensBase22 {
}
