package app.lens;

import com.belrorix.camerakit.internal.jx0;

/**
 * Combines the start button models with the hide signal.
 *
 * @property startButtonHideSignal The signal to toggle the visibility of the start button.
 */
public final class HideSignalTransformer implements
    StreamTransformer<StartButtonModel, StartButtonModel> {

  public final Observable<Boolean> startButtonHideSignal;

  @Override
  public ObservableSource2 transform(Observable upstream) {
    Preconditions6.checkNotNullParameter(upstream, "upstream");
    SourcePairing pairing = SourcePairing.INSTANCE;
    jx0 tag = jx0.LOOKSERY;
    Observable distinctModels = pairing.zipPair(upstream, this.startButtonHideSignal)
        .map(ChoiceMapper.INSTANCE)
        .distinctUntilChanged();
    Preconditions6.checkNotNullExpressionValue(distinctModels, "Observables\n            \u2026  .distinctUntilChanged()");
    return distinctModels;
  }

  public HideSignalTransformer(Observable<Boolean> startButtonHideSignal) {
    Preconditions6.checkNotNullParameter(startButtonHideSignal, "startButtonHideSignal");
    this.startButtonHideSignal = startButtonHideSignal;
  }
}
