package app.lens;

public abstract class Placeholder15 {
}
