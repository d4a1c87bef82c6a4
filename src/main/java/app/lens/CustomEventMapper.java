package app.lens;

public final class CustomEventMapper<T, R> implements Mapper {

  public static final CustomEventMapper INSTANCE;

  static {
    INSTANCE = new CustomEventMapper();
  }

  @Override
  public Object apply(Object o) {
      CoreEvent event = (CoreEvent) o;
      Preconditions6.checkNotNullParameter(event, "");
      Preconditions6.checkNotNullParameter(event, "$this$toCustomEventData");
      CustomEventData customEventData = new
              CustomEventData(event.interactionName, event.count, event.maxTimeCount, event.totalTime, event.maxTime, event.interactionValue, event.sequence, event.isFrontFacedCamera);
      Observable observable = Observable.k0(new OnLensCustomEvent(customEventData));
      return observable;
  }
}
