package app.lens;

import com.belrorix.camerakit.internal.ar5;
import com.belrorix.camerakit.internal.ir5;
import com.belrorix.camerakit.internal.zq5;

public final class ListVisibilityController implements ProcessorCallback {
    public final AnalyticsEventHandler analytics;
    public final ProcessorCallback useCase;
    public final Observable2<Integer> lastVisiblePosition;
    public final SerializedSubject<CkModel> actions;
    public final ValueConsumer2<CkModel> actionStream;
    public final LazyRef stateLazy;

  public ListVisibilityController(
          AnalyticsEventHandler analyticsEventHandler,
          ProcessorCallback useCase,
          Observable2<Integer> lastVisiblePosition) {
    Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
    Preconditions6.checkNotNullParameter(useCase, "useCase");
    Preconditions6.checkNotNullParameter(lastVisiblePosition, "lastVisiblePosition");

    this.analytics = analyticsEventHandler;
    this.useCase = useCase;
    this.lastVisiblePosition = lastVisiblePosition;

    SerializedSubject subject = PublishSubject4.create().toSerialized();
    Preconditions6.checkNotNullExpressionValue(subject, "PublishSubject.create<Me\u2026.Action>().toSerialized()");

    actions = subject;
    actionStream = ConsumerCombiner.INSTANCE.combine(new ValueConsumer2[]{

        new ConsumerAdapter3(new zq5(actions)),
        new ConsumerAdapter3(new ar5(((MediaPickerStore) useCase).getActions()))});
    stateLazy = LazyFactory.createLazyDefault(new ir5(this));
  }

  @Override
  public ValueConsumer2<CkModel> getActions() {
    return actionStream;
  }

  @Override
  public Observable2<ContextModel> getStates() {
    return (Observable2) stateLazy.getValue();
  }
}
