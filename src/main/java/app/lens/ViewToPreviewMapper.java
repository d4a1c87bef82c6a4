package app.lens;

import android.view.View;

public final class ViewToPreviewMapper<F, T> implements Converter2 {
    public final PreviewHost previewHost;

    public ViewToPreviewMapper(PreviewHost cameraKitPreviewHost) {
        this.previewHost = cameraKitPreviewHost;
    }

    @Override
    public final Object convert(Object obj) {
        View view = (View) obj;
        PreviewHost previewHost = this.previewHost;
        Preconditions6.d(view);
        Preconditions6.g(view, "input!!");
        return new TouchDispatcher(previewHost, view);
    }
}
