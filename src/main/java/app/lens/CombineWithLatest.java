package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.WithLatestFromSubscriber;

public final class CombineWithLatest<T, U, R> extends UpstreamObservable<T, R> {
  public final BiFunction2<? super T, ? super U, ? extends R> combiner;
  public final ObservableSource2<? extends U> other;

  public CombineWithLatest(ObservableSource2<T> source, BiFunction2<? super T, ? super U, ? extends R> combiner, ObservableSource2<? extends U> other) {
    super(source);
    this.combiner = combiner;
    this.other = other;
  }

  @Override
  public void subscribeActual(Observer3<? super R> s) {
    final SerializedEmitter<R> emitter = new SerializedEmitter(s, false);
    final WithLatestFromSubscriber<T, U, R> wlf = new WithLatestFromSubscriber(emitter, this.combiner);
    if (DisposableHelper.validate(emitter.upstream, wlf)) {
      emitter.upstream = wlf;
      s.onSubscribe(emitter);
    }
    this.other.subscribe(new OtherSubscriber(wlf));
    this.source.subscribe(wlf);
  }

  public final class OtherSubscriber implements Observer3<U> {
    public final WithLatestFromSubscriber<T, U, R> parent;

    public OtherSubscriber(WithLatestFromSubscriber<T, U, R> parent) {
      this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(this.parent.other, d);
    }

    @Override
    public void onNext(U o) {
      this.parent.lazySet(o);
    }

    @Override
    public void onError(Throwable e) {
      DisposableHelper.dispose(this.parent.upstream);
      this.parent.downstream.onError(e);
    }

    @Override
    public void onComplete() {
    }
  }
}
