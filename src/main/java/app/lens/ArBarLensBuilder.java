/*
 * Assembles a CarouselController for the AR bar. build() creates a fresh presenter from the
 * injected builder on each call, shares its observable and takes its use case. It then wraps five
 * runnables, each given this builder, as deferred completables. The controller receives this
 * builder too, so it can reach the injected camera use cases through its fields.
 */
package app.lens;

public final class ArBarLensBuilder implements ComponentBuilder {
    public final ComponentBuilder<ComponentPresenter> arBarBuilder;
    public final LensEventSource6 cameraUseCase;
    public final LensSourceUseCase cameraLensSourceUseCase;
    public final ExplorerUseCase cameraExplorerUseCase;
    public final ObjectPipe cameraArBarSessionUseCase;
    public final LensTypeAdapter cameraScanUseCase;


    @Override
    public Object build() {
        ComponentPresenter presenter = this.arBarBuilder.build();
        // share() lets the controller subscribe several times while the presenter's observable
        // sees a single upstream subscription, kept while any subscriber remains.
        Observable2<Object> shared = presenter.getObservable().share();
        ArBarUseCase useCase = presenter.useCase();

        // Each completable runs its runnable only when subscribed, so building the controller
        // triggers none of these switches or actions.
        ActionCompletable organicSwitch = new ActionCompletable(new ServiceRunnable(this));
        // Each check throws if the wrapper is null, using the quoted text to name the expression.
        Preconditions6.checkNotNullExpressionValue(organicSwitch, "Completable.fromAction {\u2026Switch.Organic)\n        }");
        ActionCompletable createSwitch = new ActionCompletable(new ActionRunnable3(this));
        Preconditions6.checkNotNullExpressionValue(createSwitch, "Completable.fromAction {\u2026.Switch.Create)\n        }");
        ActionCompletable openAction = new ActionCompletable(new DisposeTask2(this));
        Preconditions6.checkNotNullExpressionValue(openAction, "Completable.fromAction {\u2026.Action.Open())\n        }");
        ActionCompletable pendingAction = new ActionCompletable(new ObserverRunnable(this));
        Preconditions6.checkNotNullExpressionValue(pendingAction, "Completable.fromAction {\u2026t\n            )\n        }");
        ActionCompletable deactivateAction = new ActionCompletable(new PendingActionRunnable(this));
        Preconditions6.checkNotNullExpressionValue(deactivateAction, "Completable.fromAction {\u2026ion.Deactivate)\n        }");

        // The argument order differs from the creation order above: the pending action sits
        // between the organic and create switches. Any reordering must match the controller's
        // constructor positions, since all five share one type.
        return new CarouselController
                (this, shared,
                useCase,
                organicSwitch,
                pendingAction,
                createSwitch,
                openAction,
                deactivateAction);
    }

    public ArBarLensBuilder(ComponentBuilder<ComponentPresenter> arBarBuilder,
                            LensEventSource6 cameraUseCase,
                            LensSourceUseCase cameraLensSourceUseCase,
                            ExplorerUseCase cameraExplorerUseCase,
                            ObjectPipe cameraArBarSessionUseCase,
                            LensTypeAdapter cameraScanUseCase,
                            Observable2<Boolean> scanTrayScanEnabled) {

        // All seven arguments are checked before any field is set, so a null fails at once and
        // names the offending parameter.
        Preconditions6.checkNotNullParameter(arBarBuilder, "arBarBuilder");
        Preconditions6.checkNotNullParameter(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNullParameter(cameraLensSourceUseCase, "cameraLensSourceUseCase");
        Preconditions6.checkNotNullParameter(cameraExplorerUseCase, "cameraExplorerUseCase");
        Preconditions6.checkNotNullParameter(cameraArBarSessionUseCase, "cameraArBarSessionUseCase");
        Preconditions6.checkNotNullParameter(cameraScanUseCase, "cameraScanUseCase");
        Preconditions6.checkNotNullParameter(scanTrayScanEnabled, "scanTrayScanEnabled");
        this.arBarBuilder = arBarBuilder;
        this.cameraUseCase = cameraUseCase;
        this.cameraLensSourceUseCase = cameraLensSourceUseCase;
        this.cameraExplorerUseCase = cameraExplorerUseCase;
        this.cameraArBarSessionUseCase = cameraArBarSessionUseCase;
        this.cameraScanUseCase = cameraScanUseCase;
    }
}
