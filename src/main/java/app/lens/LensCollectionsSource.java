/*
 * Wires the subscriptions behind a lens collections flow and collects each one in a single
 * DisposableHolder, which getScheduler returns to its caller. The method subscribes to the lens
 * stream and routes triggered events from the action handler's output through ItemMapper to
 * CtaEventConsumer. It also maps collection states and feeds them back into the same handler's
 * input. getObservable wraps this provider through ObservableFactory.fromSource.
 */
package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class LensCollectionsSource implements ObservableSourceProvider {
  public final CollectionsCtaBuilder collectionSource;

  public final Observable2 lensObservable;

  public final ActionHandler2 ctaProvider;

  @Override
  public StreamDisposable getScheduler() {
    DisposableHolder disposable = new DisposableHolder();
    DisposableExtensionsKt.addTo(this.lensObservable.subscribe(), disposable);
    // Keeps only TriggeredEvent items; the filter and ofType pair gives a stream typed to that
    // class for the ItemMapper step.
    Observable2 collectionTriggers = this.ctaProvider.output().filter(new InstanceFilter4<>(TriggeredEvent.class)).ofType(TriggeredEvent.class);
    Preconditions6.checkNotNullExpressionValue(collectionTriggers, "ofType(R::class.java)");
    Observable2 collectionItems = collectionTriggers.map(ItemMapper.INSTANCE);
    Preconditions6.checkExpressionValueIsNotNull(collectionItems, "collectionCtaUseCase.out\u2026  )\n                    }");
    jx0 tag = jx0.LOOKSERY;

    // Subscribes with separate handlers for items, errors, completion and subscription, and the
    // returned disposable joins the same holder.
    DisposableExtensionsKt.addTo(collectionItems.subscribeWithHandlers(
            CtaEventConsumer.INSTANCE,
            StreamFunctions.ERROR_CONSUMER,
            StreamFunctions.EMPTY_TASK,
            StreamFunctions.NOOP_CONSUMER),
            disposable);
    // The cast requires the builder's use case to be a NoOpProvider2. Any other type throws
    // ClassCastException here, after the first two subscriptions are already in the holder.
    NoOpProvider2 useCase = (NoOpProvider2) this.collectionSource.useCase;
    UseCaseSupport.empty(useCase);
    // Drops consecutive repeats, as decided by UnsupportedDiffCallback.instance, before the
    // mapping step.
    Observable2 activated = CollectionStates.EMPTY.distinctUntilChangedBy(UnsupportedDiffCallback.instance);
    Preconditions6.checkExpressionValueIsNotNull(activated, "distinctUntilChanged { o\u2026activated\n        }\n    }");
    Observable2 collectionActions = activated.map(ErrorThrowingMapper2.INSTANCE);
    Preconditions6.checkExpressionValueIsNotNull(collectionActions, "cameraLensCollectionsUse\u2026  }\n                    }");
    // Sends the mapped actions into the action handler's input, which closes the loop with the
    // output read above.
    DisposableExtensionsKt.addTo(collectionActions.subscribeWith(this.ctaProvider.input()), disposable);
    return disposable;
  }

  @Override
  public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  public LensCollectionsSource(CollectionsCtaBuilder collectionSource, Observable2 lensObservable,
                               ActionHandler2 ctaProvider) {
    this.collectionSource = collectionSource;
    this.lensObservable = lensObservable;
    this.ctaProvider = ctaProvider;
  }
}
