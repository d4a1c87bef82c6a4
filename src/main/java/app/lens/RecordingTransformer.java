package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class RecordingTransformer implements StreamTransformer<BaseState, BaseState> {
   public final Observable2<CameraLifecycle> cameraLifecycle;
   public final Observable2<Boolean> hideSignal;
   public final QualifiedSchedulers schedulers;

   @Override
   public ObservableSource2 transform(Observable2 upstream) {
      Preconditions6.checkNotNull(upstream, "upstream");
      Observable2<Boolean> recordingStream = RecordingStreams.recording(this.cameraLifecycle, this.schedulers);
      SourcePairing pairing = SourcePairing.INSTANCE;
      Boolean initial = Boolean.FALSE;
      Observable2 recording = recordingStream.startWith(initial);
      Preconditions6.checkExpressionValueIsNotNull(recording, "recordingStream.startWith(false)");
      Observable2<Boolean> hidden = this.hideSignal.startWith(initial);
      Preconditions6.checkExpressionValueIsNotNull(hidden, "hideSignal.startWith(false)");
      Observable2 combined = Observable2.combineLatest(upstream, recording, hidden, new RecordingCombiner<>()).distinctUntilChanged();
      Preconditions6.checkExpressionValueIsNotNull(combined, "combineLatest(\n         \u2026  .distinctUntilChanged()");
      jx0 tag = jx0.LOOKSERY;
      return combined;
   }

   public RecordingTransformer(Observable2<Boolean> hideSignal, Observable2<CameraLifecycle> cameraLifecycle, QualifiedSchedulers qualifiedSchedulers) {
      Preconditions6.checkNotNull(hideSignal, "hideSignal");
      Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
      Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
      this.hideSignal = hideSignal;
      this.cameraLifecycle = cameraLifecycle;
      this.schedulers = qualifiedSchedulers;
   }
}
