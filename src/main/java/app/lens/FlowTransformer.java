/*
 * Transformer that flatMaps each upstream item through a SourceMapper3 built around this instance,
 * which holds the source observable.
 */
package app.lens;

public final class FlowTransformer<Upstream, Downstream> implements StreamTransformer {
    public final Observable2 source;

    public FlowTransformer(Observable2 observable2) {
        this.source = observable2;
    }

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        SafeList3.checkParameterNotNull(upstream, "upstream");
        return upstream.flatMap(new SourceMapper3<>(this));
    }
}
