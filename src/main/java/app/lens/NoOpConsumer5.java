package app.lens;

import functions.Consumer;

public final class NoOpConsumer5<T> implements Consumer {
    public static final NoOpConsumer5 INSTANCE = new NoOpConsumer5();

    // Only checks the value's type; nothing else is done with it.
    @Override
    public void accept(Object obj) {
        com.belrorix.camerakit.lenses.d_2 value = (com.belrorix.camerakit.lenses.d_2) obj;
    }
}
