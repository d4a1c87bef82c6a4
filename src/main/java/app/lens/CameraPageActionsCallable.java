/*
 * Each call builds a fresh camera-page action stream from the use case. AbstractProvider items
 * from its action subject that pass IsStringValue move to the use case's scheduler, then go
 * through LensActionMapper3 over the lens repository with concat-map semantics. Every mapped item
 * is also handed to an InvokeConsumer around the analytics event handler. The stream is wrapped by
 * Interop before it is returned.
 */
package app.lens;

import com.belrorix.camerakit.internal.ho8;
import com.belrorix.camerakit.internal.sd1;

import java.util.concurrent.Callable;

public final class CameraPageActionsCallable<V> implements Callable {
  public final CameraLensesUseCase request;

  public CameraPageActionsCallable(CameraLensesUseCase request) {
    this.request = request;
  }

  @Override
  public Object call() {
    Observable source = this.request.actionSubject;
    LensListProvider2 lensRepository = this.request.lensRepository;

    Observable observable0 =
        source
            .ofType(AbstractProvider.class)
            .filter(IsStringValue.INSTANCE)
            .observeOn(this.request.qualifiedSchedulers.provide());
    LensActionMapper3 mapper = new LensActionMapper3<>(lensRepository);
    // The prefetch of 2 is validated before being given to ObservableConcatMap; concat-map keeps
    // the mapped sources in upstream order.
    Preconditions.checkPositive(2, "prefetch");
    Observable domain = new ObservableConcatMap<>(observable0, mapper, ho8.IMMEDIATE, 2);

    Preconditions6.checkNotNullExpressionValue(
        domain,
        "source\n            .ofTy\u2026lensInfo) }\n            }");
    sd1 analyticsEvents = new sd1(this.request.analyticsEventHandler);

    Observable domain2 =
        domain.doOnEach(
            new InvokeConsumer(analyticsEvents),
            Functions.NOOP_CONSUMER,
            Functions.EMPTY_TASK,
            Functions.EMPTY_TASK);

    Preconditions6.checkNotNullExpressionValue(
        domain2,
        "observeCameraPageActionA\u2026ticsEventHandler::handle)");
    return Interop.wrap(domain2);
  }
}
