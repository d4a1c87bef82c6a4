package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class ResponseMapper5 implements TransformerFactory {
    public final SessionHook sessionHook;
    public final TagScope tagged;

    public ResponseMapper5(SessionHook sessionHook, hx0 features) {
        this.sessionHook = sessionHook;
        tagged = features.a("");
    }

    @Override
    public UpstreamTransformer2 transformerFor(Object o) {
        IndexedItem input = (IndexedItem) o;
        Preconditions6.checkNotNullParameter(input, "input");
        return Transformers.create(sessionHook, tagged, input.getIndex(), 0, 4, null);
    }

    @Override
    public FlowTransformer flowableTransformerFor(Object o) {
        IndexedItem input = (IndexedItem) o;
        Preconditions6.checkNotNullParameter(input, "input");
        return Transformers.create(sessionHook, tagged, input.getIndex(), 0, 4, null);
    }
}
