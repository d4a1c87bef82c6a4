package app.lens;

public final class Constants2 {
}
