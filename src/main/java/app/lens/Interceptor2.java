package app.lens;

public final class Interceptor2 implements LensConstants {
}
