package app.lens;

import com.belrorix.lenses.camera.closebutton.DefaultCloseButtonView;

public final class CloseButtonShower implements Runnable {
    public final DefaultCloseButtonView view;

    public CloseButtonShower(DefaultCloseButtonView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(0);
    }
}
