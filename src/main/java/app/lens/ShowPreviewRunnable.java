package app.lens;

import android.animation.ValueAnimator;
import android.os.Build;

import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView;

public final class ShowPreviewRunnable implements Runnable {
    public final DefaultExplorerPreviewView view;
    public final boolean animateOnShow;

    @Override
    public final void run() {
        if (this.animateOnShow && !this.view.n.isStarted()) {
            DefaultExplorerPreviewView defaultExplorerPreviewView = this.view;
            ValueAnimator valueAnimator = defaultExplorerPreviewView.n;
            if (Build.VERSION.SDK_INT >= 22) {
                valueAnimator.setCurrentFraction(defaultExplorerPreviewView.m);
            } else {
                defaultExplorerPreviewView.m = 0.0f;
            }
            valueAnimator.start();
        }
        this.view.setVisibility(0);
    }

    public ShowPreviewRunnable(DefaultExplorerPreviewView defaultExplorerPreviewView, boolean animateOnShow) {
        this.view = defaultExplorerPreviewView;
        this.animateOnShow = animateOnShow;
    }
}
