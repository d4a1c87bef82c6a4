package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class AttributableExtensionsKt {

  /**
   * Runs an {@link ExposureConsumer} for the attributed feature on every emitted item.
   *
   * @return the resulting observable
   */
  public static final <T> Observable<T> ifAttributableAssociateWith(
      Observable<T> $this$ifAttributableAssociateWith,
      AbstractFeature attributedFeature) {
    Preconditions6.checkNotNullParameter($this$ifAttributableAssociateWith, "$this$ifAttributableAssociateWith");
    Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
    ExposureConsumer onNext = new ExposureConsumer<>(attributedFeature);
    ValueConsumer2<Object> onError = NoOps.NOOP_CONSUMER;
    Task emptyTask = NoOps.EMPTY_TASK;
    Observable<T> result = $this$ifAttributableAssociateWith
        .C(onNext, onError, emptyTask, emptyTask);
    Preconditions6.checkNotNullValue(result, "this.doOnNext {\n        \u2026dFeature)\n        }\n    }");
    return result;

  }
}
