/*
 * Maps each lifecycle state to one merged stream of two timing sources from the provider: TRUE
 * with videoRecordingTimings and FALSE with previewTimings. The state is only null-checked.
 */
package app.lens;

public final class RecordingTimingsCombiner<T, R> implements Function {

  public final BiFunction timingsProvider;

  public RecordingTimingsCombiner(BiFunction timingsProvider) {
    this.timingsProvider = timingsProvider;
  }

  @Override
  public final Object apply(Object it) {
    BaseSavedState it2 = (BaseSavedState) it;
    Preconditions6.checkNotNullParameter(it2, "it");
    ObservableSource2 video =
        (ObservableSource2) this.timingsProvider.apply(Boolean.TRUE, "videoRecordingTimings");
    ObservableSource2 photo =
        (ObservableSource2) this.timingsProvider.apply(Boolean.FALSE, "previewTimings");
    return Observable.merge(video, photo);
  }
}
