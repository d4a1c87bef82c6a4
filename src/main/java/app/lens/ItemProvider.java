package app.lens;

public interface ItemProvider {
    MediaExtractor2[] getItems();
}
