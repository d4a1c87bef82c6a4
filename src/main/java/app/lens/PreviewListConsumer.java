package app.lens;

import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView;

import java.util.List;

public final class PreviewListConsumer<T> implements ValueConsumer2 {
    public final DefaultExplorerPreviewView view;

    public PreviewListConsumer(DefaultExplorerPreviewView defaultExplorerPreviewView) {
        this.view = defaultExplorerPreviewView;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        DefaultExplorerPreviewView defaultExplorerPreviewView = this.view;
        Preconditions6.checkNotNullExpressionValue(list, "");
        defaultExplorerPreviewView.bitmaps = list;
        defaultExplorerPreviewView.postInvalidateOnAnimation();
    }
}
