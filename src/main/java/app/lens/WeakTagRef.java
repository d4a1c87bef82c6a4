package app.lens;

import java.lang.ref.WeakReference;

public final class WeakTagRef extends WeakReference<Taggable> {
    public final Object tag;

    public WeakTagRef(Taggable referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
