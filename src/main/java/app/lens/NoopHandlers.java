package app.lens;

public final class NoopHandlers {
    public static void onStart(VideoRendererListener videoRendererListener) {
    }

    public static void onUpdate(VideoRendererListener videoRendererListener, int i, int i2) {
    }
}
