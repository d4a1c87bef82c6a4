/*
 * For each input, concat-maps the transformer's source through a TranslucentHolderConsumer built
 * from that input and ignores every emitted element.
 */
package app.lens;

public final class SourceMapper3<T, R> implements Function {
    public final FlowTransformer source;

    public SourceMapper3(FlowTransformer flowTransformer) {
        this.source = flowTransformer;
    }

    @Override
    public Object apply(Object obj) {
        return this.source.source.concatMap(new TranslucentHolderConsumer<>(obj)).ignoreElements();
    }
}
