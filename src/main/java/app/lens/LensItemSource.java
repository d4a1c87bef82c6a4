package app.lens;

import java.util.List;

public interface LensItemSource<T> extends StreamTransformer<T, List<? extends ResourceRequest>> {
}
