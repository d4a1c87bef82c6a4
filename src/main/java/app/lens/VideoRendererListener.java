package app.lens;

public interface VideoRendererListener {

    void onRenderedFirstFrame();

    void onSurfaceSizeChanged(int width, int height);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                            float pixelWidthHeightRatio);
}
