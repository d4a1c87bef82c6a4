package glide.imagedecoder;

import com.bumptech.glide.load.engine.Resource;

import j3.j_2;

/**
 * A {@link Resource} that does nothing but return the given object.
 */
public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        this.data = j_2.d(data);
    }
    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        // Fixed size of 1, whatever the data holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Resource contents can not be recycled.
    }

    @Override
    public Class<T> getResourceClass() {
        // Runtime class of the data, which may be a subclass of T; the cast is unchecked.
        @SuppressWarnings("unchecked")
        final Class<T> castClass = (Class<T>) data.getClass();
        return castClass;
    }
}
