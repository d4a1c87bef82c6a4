package app.lens;

import com.belrorix.camerakit.internal.ey3;
import com.belrorix.camerakit.internal.fy3;

public final class ViewModelBinder implements ViewModelBindings {
   public final LensEventSource3 useCase;
   public final QualifiedSchedulers schedulers;
   public final Observable2<ModelConsumer> viewProvider;

   @Override
   public Observable2<Object> states() {
      return ViewModelSources.fromSource(this);
   }

   @Override
   public Disposable bind() {
      DisposableList disposables = new DisposableList();
      Observable2 outputs = ((ActionEventSource)this.useCase).outputs();
      ey3 toState = ey3.m;
      Observable2 models = outputs.map(new FunctionWrapper(toState)).distinctUntilChanged().share();
      Preconditions6.checkExpressionValueIsNotNull(models, "useCase.outputs\n        \u2026ed()\n            .share()");
      Observable2 delayedView = this.viewProvider.delaySubscription(models.filter(NotInstanceFilter2.INSTANCE));
      Preconditions6.checkExpressionValueIsNotNull(delayedView, "delayedView");
      Observable2 paired = PairLatest.pair(delayedView, models).observeOn(this.schedulers.mainThread());
      PairConsumer5 render = PairConsumer5.INSTANCE;
      ValueConsumer2<Throwable> onError = Functions.ERROR_CONSUMER;
      Task onComplete = Functions.EMPTY_TASK;
      ValueConsumer2<Object> onSubscribe = Functions.NOOP_CONSUMER;
      Disposable renderDisposable = paired.subscribe(render, onError, onComplete, onSubscribe);
      Preconditions6.checkExpressionValueIsNotNull(renderDisposable, "pairLatest(delayedView, \u2026) -> view.accept(model) }");
      Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
      Preconditions6.checkParameterIsNotNull(renderDisposable, "disposable");
      disposables.add(renderDisposable);
      Observable2 actions = delayedView.observeOn(this.schedulers.mainThread()).switchMap(CloseButtonStateMapper.INSTANCE);
      fy3 toAction = fy3.m;
      Disposable inputDisposable = actions.map(new FunctionWrapper(toAction)).subscribe(((ActionEventSource)this.useCase).inputs(), onError, onComplete, onSubscribe);
      Preconditions6.checkExpressionValueIsNotNull(inputDisposable, "delayedView\n            \u2026subscribe(useCase.inputs)");
      Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
      Preconditions6.checkParameterIsNotNull(inputDisposable, "disposable");
      disposables.add(inputDisposable);
      return disposables;
   }

   public ViewModelBinder(Observable2<ModelConsumer> viewProvider, LensEventSource3 useCase, QualifiedSchedulers qualifiedSchedulers) {
      Preconditions6.checkNotNull(viewProvider, "viewProvider");
      Preconditions6.checkNotNull(useCase, "useCase");
      Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
      this.viewProvider = viewProvider;
      this.useCase = useCase;
      this.schedulers = qualifiedSchedulers;
   }
}
