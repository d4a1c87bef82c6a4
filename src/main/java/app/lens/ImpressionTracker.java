package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ImpressionTracker<T>
implements ValueConsumer2 {
    public final com.belrorix.camerakit.internal.ir5 showResultsProvider;

    public ImpressionTracker(com.belrorix.camerakit.internal.ir5 showResultsProvider) {
        this.showResultsProvider = showResultsProvider;
    }

    @Override
    public void accept(Object object) {
        wq8 pair = (wq8)object;
        ShownState2 state = (ShownState2)pair.l;
        int n = ((Number)pair.m).intValue();
        this.showResultsProvider.m.d.a(new OnLensOptionSelected(state.lensId.value, n, state.medias.size()));
    }
}
