package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;
import java.util.concurrent.Callable;

public final class SetLookupCallable<V> implements Callable {
    public final FilterRequest key;
    public final SessionHolder owner;

    public SetLookupCallable(FilterRequest severId, SessionHolder serverDao) {
        this.key = severId;
        this.owner = serverDao;
    }

    @Override
    public Object call() {
        Set<kn6> set = this.owner.store.registry.entries.get(this.key.request.key);
        return set != null ? set : is8.l;
    }
}
