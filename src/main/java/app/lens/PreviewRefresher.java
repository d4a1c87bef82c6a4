package app.lens;

import com.belrorix.camerakit.internal.DefaultDispatcher;
import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView;

public final class PreviewRefresher implements Task {
    public final DefaultExplorerPreviewView view;

    @Override
    public final void run() {
        DefaultExplorerPreviewView view = this.view;
        view.bitmaps = DefaultDispatcher.EMPTY_LIST;
        view.postInvalidateOnAnimation();
    }

    public PreviewRefresher(DefaultExplorerPreviewView view2) {
        this.view = view2;
    }
}
