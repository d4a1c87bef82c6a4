package app.lens;

public interface PlaceholderContract {
}
