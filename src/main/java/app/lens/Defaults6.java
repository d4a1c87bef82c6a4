package app.lens;

public final class Defaults6 {
}
