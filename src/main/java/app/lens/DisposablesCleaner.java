package app.lens;

import java.util.Iterator;
import java.util.Set;

public final class DisposablesCleaner<T> implements ValueConsumer2 {
    public final Set<DisposableResource> disposables;

    public DisposablesCleaner(Set<DisposableResource> disposables) {
       this.disposables = disposables;
    }

    @Override
    public void accept(Object o) {
        Response2 response = (Response2) o;

        Set<DisposableResource> oldDisposable = this.disposables;
        NullChecks.requireExpression(oldDisposable, "oldDisposable");
        Iterator iterator = SetOps.minus(oldDisposable, response).iterator();

        while (iterator.hasNext()) {
            ((DisposableResource) iterator.next()).dispose();
        }
    }
}
