package app.lens;

public final class UnusedHolder {
}
