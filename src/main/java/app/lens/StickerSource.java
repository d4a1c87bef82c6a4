package app.lens;

public interface StickerSource {
}
