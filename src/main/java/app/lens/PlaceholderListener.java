package app.lens;

public class PlaceholderListener implements PlaceholderCallback {
}
