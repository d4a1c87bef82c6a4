/*
 * Binds a function reference to a DefaultCarouselItemView and, when invoked with a loading state,
 * sets the view's overlay, indeterminate indicator, content visibility and progress spinner to
 * match that state. The idle, pending and loaded states are singletons matched by equality, and
 * InProgress is matched by type; any other value throws UnmatchedBranchException. The spinner
 * field may be null, so every branch checks it before use. setContentVisible is called only when
 * contentToggleEnabled is set.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.carousel.DefaultCarouselItemView;

import app.lens.BaseHelper;
import app.lens.IdleState;
import app.lens.InProgress;
import app.lens.LoadedState;
import app.lens.ParamFunction;
import app.lens.PendingState;
import app.lens.Preconditions6;
import app.lens.ProgressSpinner;
import app.lens.UnitValue;

public final class ApplyLoadingStateFunction extends FunctionReferenceBase implements ParamFunction {
    public ApplyLoadingStateFunction(DefaultCarouselItemView defaultCarouselItemView) {
        // The arity 1, the receiver view, and the referenced method's name and JVM signature go to
        // the base class; the trailing 0 is passed through as given.
        super(1, defaultCarouselItemView, DefaultCarouselItemView.class, "applyLoadingState",
                "applyLoadingState(Lcom/belrorix/lenses/camera/carousel/CarouselItemView$Model$LoadingState;)V", 0);
    }

    @Override
    public final Object invoke(Object param) {
        BaseHelper p1 = (BaseHelper) param;
        Preconditions6.checkNotNullParameter(p1, "p1");
        DefaultCarouselItemView view = (DefaultCarouselItemView) receiver;
        if (Preconditions6.areEqual(p1, IdleState.INSTANCE)) {
            view.setLoadingOverlayVisible(true);
            view.setIndeterminateVisible(false);
            if (view.contentToggleEnabled) {
                view.setContentVisible(false);
            }
            ProgressSpinner spinner = view.progressSpinner;
            if (spinner != null) {
                // Idle hides the spinner (visibility 8 is View.GONE) and marks it UNDEFINED,
                // skipping the work when it is already UNDEFINED.
                ProgressState current = spinner.state;
                ProgressState undefined = ProgressState.UNDEFINED;
                if (current != undefined) {
                    spinner.view.clearAnimation();
                    spinner.view.setVisibility(8);
                    spinner.state = undefined;
                }
            }
        } else if (Preconditions6.areEqual(p1, PendingState.INSTANCE)) {
            view.setLoadingOverlayVisible(true);
            view.setIndeterminateVisible(false);
            if (view.contentToggleEnabled) {
                view.setContentVisible(false);
            }
            // progressSpinner is read only after prepareSpinner returns, and the spinner is
            // started if one is present.
            view.prepareSpinner();
            ProgressSpinner spinner = view.progressSpinner;
            if (spinner != null) {
                spinner.start();
            }
        } else if (p1 instanceof InProgress) {
            view.setLoadingOverlayVisible(true);
            if (view.contentToggleEnabled) {
                view.setContentVisible(false);
            }
            InProgress progress = (InProgress) p1;
            // With showProgress set, the determinate spinner shows the value with a floor of 0.01,
            // so a progress of 0 is drawn as 0.01 while 0.5 passes unchanged; otherwise the
            // indeterminate indicator is shown instead.
            if (progress.showProgress) {
                view.prepareSpinner();
                ProgressSpinner spinner = view.progressSpinner;
                if (spinner != null) {
                    // keep a minimal visible progress
                    spinner.setProgress(Math.max(progress.progress, 0.01F));
                }
            } else {
                view.setIndeterminateVisible(true);
            }
        } else {
            if (!Preconditions6.areEqual(p1, LoadedState.INSTANCE)) {
                throw new UnmatchedBranchException();
            }
            view.setLoadingOverlayVisible(false);
            view.setIndeterminateVisible(false);
            if (view.contentToggleEnabled) {
                view.setContentVisible(true);
            }
            ProgressSpinner spinner = view.progressSpinner;
            // Once loaded, the spinner is hidden unless its state is DONE; its state field is left
            // as it is here.
            if (spinner != null && spinner.state != ProgressState.DONE) {
                spinner.view.clearAnimation();
                spinner.view.setVisibility(8);
            }
        }
        return UnitValue.INSTANCE;
    }
}
