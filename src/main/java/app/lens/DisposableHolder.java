package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHolder implements Disposable {
    public final AtomicReference<Disposable> disposable;

    public Disposable getDisposable() {
        Disposable de = this.disposable.get();
        return de == z18.DISPOSED ? a28.INSTANCE : de;
    }

    public DisposableHolder() {
        this.disposable = new AtomicReference<>();
    }

    public DisposableHolder(Disposable disposable) {
        this.disposable = new AtomicReference<>(disposable);
    }

    @Override
    public void dispose() {
        z18.a(this.disposable);
    }

    @Override
    public boolean isDisposed() {
        return z18.a(this.disposable.get());
    }
}
