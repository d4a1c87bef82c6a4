package app.lens;

public final class PlaceholderHolder3 {
}
