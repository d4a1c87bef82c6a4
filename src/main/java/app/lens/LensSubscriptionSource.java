package app.lens;

import com.belrorix.camerakit.internal.SafeObserver;

public final class LensSubscriptionSource<T> implements ThrowingConsumer<LensStateConsumer> {

  public final LensStateConsumer lens;

  public LensSubscriptionSource(LensStateConsumer lens) {
    super();
    this.lens = lens;
  }

  @Override
  public final void subscribe(TypedStream<LensStateConsumer> emitter) {
    Preconditions6.checkNotNull(emitter, "emitter");
    LensStateConsumer lens = this.lens;
    SafeObserver<LensStateConsumer> observer = (SafeObserver) emitter;
    observer.onNext(lens);
    observer.setResource(new CancelableSubscription(this));
  }
}
