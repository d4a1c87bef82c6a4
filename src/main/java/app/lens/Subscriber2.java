package app.lens;

public final class Subscriber2 implements Defaults2 {
}
