package app.lens;

import com.belrorix.lenses.camera.collections.DefaultCollectionsCtaView;

public final class ShowViewRunnable implements Runnable {
    public final DefaultCollectionsCtaView view;

    public ShowViewRunnable(DefaultCollectionsCtaView defaultCollectionsCtaView) {
        this.view = defaultCollectionsCtaView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setVisibility(0);
    }
}
