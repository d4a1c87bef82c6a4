package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import callbacks.ValueCallback;

public final class LensesEventForwarder<T> implements ValueConsumer {
    public final ValueCallback delegate;

    public LensesEventForwarder(ValueCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        LensesComponent.e_2.c_2 event = (LensesComponent.e_2.c_2) obj;
        this.delegate.accept(event);
    }
}
