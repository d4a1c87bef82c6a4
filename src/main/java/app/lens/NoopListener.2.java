package app.lens;

import java.io.InputStream;

public class NoopListener implements LensEventListener4 {
    public static final NoopListener INSTANCE = new NoopListener();

    @Override
    public void flush() {
    }

    @Override
    public void onCaptureResult(StringBuilderHelper mediaFile) {
        mediaFile.parts.add("noop");
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onEncoderChanged(StreamEncoder lens) {
    }

    @Override
    public void onErrorOccurred(LensError s) {
    }

    @Override
    public void onFlashToggled(boolean z) {
    }

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onLensLoaded(LensData lensData) {
    }

    @Override
    public void onLensNameSelected(String str) {
    }

    @Override
    public void onPositionChanged(int i) {
    }

    @Override
    public void onProgressChanged(int i) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSelectionChanged(ResultListener r) {
    }

    @Override
    public void onStateChanged(MessageCodec x) {
    }

    @Override
    public void onStreamAttached(InputStream inputStream) {
    }
}
