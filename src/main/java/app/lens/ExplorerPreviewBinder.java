/*
 * Binds an explorer preview view to a lens signal whenever a Marker15 value is accepted, and
 * ignores every other value. It pairs the view's model and config subjects and maps each pair
 * through PreviewThumbnailMapper into a preview stream. That stream is flattened with
 * FlatMapObservable5, run through w with the signal's scheduler and then o0. The result is
 * subscribed with a refresher and a list consumer, and the subscription handle is registered with
 * the view.
 */
package app.lens;

import com.belrorix.camerakit.internal.LensSourceType;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.z18;
import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView;

public final class ExplorerPreviewBinder<T> implements ValueConsumer2<T> {
    public final LensSignal context;

    @Override
    public final void accept(T t) {
        // Every Marker15 value passed here must be a DefaultExplorerPreviewView, or the cast below
        // throws.
        if (t instanceof Marker15) {
            LensSignal previewListModel = this.context;
            DefaultExplorerPreviewView view = (DefaultExplorerPreviewView) t;
            Preconditions6.i(previewListModel, "context");
            // Each pair is turned into a preview stream by PreviewThumbnailMapper, which receives
            // both the view and the signal.
            Observable2 previews = SourcePairing.INSTANCE.zipPair(view.modelSubject, view.configSubject).e0().q0(new PreviewThumbnailMapper(view, previewListModel));
            Preconditions6.g(previews, "Observables.combineLates\u2026          }\n            }");
            Preconditions6.j(previews, "$receiver");
            int bufferSize = FloatValue.a;
            d06.a(bufferSize, "bufferSize");
            // Flattening uses the identity function cc5.a and the FloatValue.a buffer size checked
            // just above.
            Observable2 switched = new FlatMapObservable5(previews, cc5.a, bufferSize, false);
            Preconditions6.e(switched, "Observable.switchOnNext(this)");
            // The scheduler for w comes from the signal's own a field, so work lands on whatever
            // scheduler the signal supplies.
            Observable2 observed = switched.w(((DefaultLensSignal) previewListModel).a.e()).o0(gs8.l);
            Preconditions6.g(observed, "Observables.combineLates\u2026orReturnItem(emptyList())");
            LensSourceType sourceType = LensSourceType.LOOKSERY;
            PreviewRefresher refresher = new PreviewRefresher(view);
            ValueConsumer2<Object> noOp = cc5.d;
            // The refresher is attached through B before subscribing, and the list consumer
            // receives the emitted previews.
            kn6 disposable = observed.B(noOp, refresher).e(new PreviewListConsumer(view), cc5.e, cc5.c, noOp);
            // The handle is stored in the view's subscription holder rather than in this binder,
            // so the view owns its lifetime.
            z18.b(view.subscriptions.a, disposable);
        }
    }

    public ExplorerPreviewBinder(LensSignal lensSignal) {
        this.context = lensSignal;
    }
}
