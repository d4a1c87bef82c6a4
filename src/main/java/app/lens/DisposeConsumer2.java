package app.lens;

import java.util.Iterator;
import java.util.Set;

public final class DisposeConsumer2<T> implements ValueConsumer2 {

    public final Set disposables;

    public DisposeConsumer2(Set disposables) {
        this.disposables = disposables;
    }

    @Override
    public final void accept(Object o) {
        Response2 response = (Response2) o;
        Set oldDisposable = this.disposables;
        Preconditions6.checkNotNullExpressionValue(oldDisposable, "oldDisposable");
        Iterator iterator = SetOps.minus(oldDisposable, response).iterator();
        while (iterator.hasNext()) {
            ((Disposable) iterator.next()).dispose();
        }
    }
}
