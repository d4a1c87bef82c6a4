package app.lens;

import java.util.List;

public interface LensListTransformer2 extends UpstreamTransformer2<List<? extends RequestConfig>, List<? extends RequestConfig>> {
}
