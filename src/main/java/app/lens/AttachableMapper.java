/*
 * Maps a LensSource to its observable, so any non-LensSource argument fails the cast with
 * ClassCastException.
 */
package app.lens;

public final class AttachableMapper<T, R> implements ValueMapper {

    public static final AttachableMapper INSTANCE = new AttachableMapper();

    @Override
    public final Object apply(Object obj) {
        LensSource attachable = (LensSource) obj;
        // Null is rejected here, before getObservable is called.
        Preconditions6.checkNotNullParameter(attachable, "attachable");
        return attachable.getObservable();
    }
}
