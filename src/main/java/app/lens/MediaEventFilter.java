/*
 * Shared predicate-like mapper that returns true only for ImageMediaEvent or VideoMediaEvent and
 * false for any other MediaEvent.
 */
package app.lens;

public final class MediaEventFilter<T, R> implements xn5 {

    public static final MediaEventFilter INSTANCE = new MediaEventFilter<>();


    @Override
    public Object a(Object o) {
        MediaEvent it = (MediaEvent) o;
        ol5.i(it, "it");
        return it instanceof ImageMediaEvent || (it instanceof VideoMediaEvent);
    }

}
