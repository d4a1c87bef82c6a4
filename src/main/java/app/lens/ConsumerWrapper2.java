package app.lens;

import app.lens.kn6;
import app.lens.mn4;

public final class ConsumerWrapper2<T> implements mn4 {

    public ConsumerWrapper2(final EventHandler handler) {
        this.source = handler;
    }

    @Override
    public void accept(Object t) {
        final kn6 subscription = (kn6) t;
        final String name = this.source.name;
    }

    public final EventHandler source;
}
