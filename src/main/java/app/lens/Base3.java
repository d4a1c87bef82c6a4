package app.lens;

public abstract class Base3 {
}
