/*
 * Connects a media picker's UI stream, its processing source and a pair of subjects, and returns
 * one disposable group that holds all the subscriptions. getScheduler works in this order: it
 * subscribes the UI stream, forwards each source output into actionsSubject.results, and then
 * feeds actionsSubject.actions into the source inputs. Disposing the returned group ends all three
 * subscriptions.
 */
package app.lens;

import com.belrorix.camerakit.internal.OnNextForwarderA;

public final class MediaPickerController implements ObservableSourceProvider {
   public final MediaPickerSubjects actionsSubject;
   public final Observable2 mediaPickerUi;
   public final ProcessorCallback mediaPickerSource;

   @Override
   public DisposableResource getScheduler() {
      // Each subscription is checked for null and added to this group, which is the caller's only
      // handle for tearing them down.
      DisposableGroup disposables = new DisposableGroup();
      DisposableResource disposable = mediaPickerUi.subscribe();
      Preconditions6.checkNotNullExpressionValue(disposable, "mediaPickerComponentUi.subscribe()");
      Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposable, "disposable");
      disposables.add(disposable);
      Observable2 mediaPickerOutput = mediaPickerSource.outputs();
      OnNextForwarderA resultsForwarder = new OnNextForwarderA(actionsSubject.results);
      // Errors, completion and subscription go to the shared DefaultCallbacks handlers; only
      // onNext values reach the results subject.
      DisposableResource outputDisposable = mediaPickerOutput.subscribe(new ActionConsumer8(resultsForwarder), DefaultCallbacks.ERROR_CONSUMER,
          DefaultCallbacks.EMPTY_TASK, DefaultCallbacks.NOOP_CONSUMER);
      Preconditions6.checkNotNullExpressionValue(outputDisposable, "mediaPickerUseCase.outpu\u2026(resultsSubject::onNext))");
      Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
      Preconditions6.checkParameterIsNotNull(outputDisposable, "disposable");
      disposables.add(outputDisposable);
      // The actions stream is subscribed with the source's inputs as its observer, so each action
      // goes straight to the source.
      DisposableResource inputDisposable = actionsSubject.actions.subscribe(mediaPickerSource.inputs());
      Preconditions6.checkNotNullExpressionValue(inputDisposable, "actionsSubject.subscribe\u2026ediaPickerUseCase.inputs)");
      Preconditions6.checkParameterIsNotNull(disposables, "$receiver");
      Preconditions6.checkParameterIsNotNull(inputDisposable, "disposable");
      disposables.add(inputDisposable);
      return disposables;
   }

   public MediaPickerController(MediaPickerSubjects actionsSubject, Observable2 mediaPickerUi, ProcessorCallback mediaPickerSource) {
      this.actionsSubject = actionsSubject;
      this.mediaPickerUi = mediaPickerUi;
      this.mediaPickerSource = mediaPickerSource;
   }

   @Override
   public Observable2<Object> getObservable() {
      // The observable is built by ObservableFactory.fromSource from this provider.
      return ObservableFactory.fromSource(this);
   }
}
