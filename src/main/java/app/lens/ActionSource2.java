package app.lens;

import com.belrorix.camerakit.internal.LatestValueProvider;
import com.belrorix.camerakit.internal.OnNextFunction6;

public final class ActionSource2 implements ActionStateSource {
  public final SerializedSubject<AbstractBase14> actions;
  public final ValueHolder state;

  public ActionSource2() {
    SerializedSubject subject = PublishSubject4.create().toSerialized();
    Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<Action>().toSerialized()");
    actions = subject;
    LatestValueProvider provider = new LatestValueProvider(this);
    state = LazyFactory.createLazyDefault(provider);
  }

  @Override
  public ValueConsumer2<AbstractBase14> getActions() {
    OnNextFunction6 consumer = new OnNextFunction6(actions);
    return new ActionConsumer7(consumer);
  }

  @Override
  public Observable2<AbstractBaseEntity> getState() {
    return (Observable2)state.getValue();
  }
}
