package app.lens;

import android.view.View;

public final class HideViewRunnable implements Task {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(8);
    }
}
