/*
 * Stateless mapper, shared as INSTANCE, that turns a LensCore into the stream held in its request
 * holder's lazyRequests.
 */
package app.lens;

public final class LensValueMapper<T, R> implements Mapper {
    public static final LensValueMapper INSTANCE = new LensValueMapper<>();

    @Override
    public Object apply(Object o) {
        LensCore receiver = (LensCore) o;
        Preconditions.checkParameter(receiver, "lensCore");
        // Requires getRequestHolder to return a RequestStreamHolder; other holder types fail the
        // cast.
        return (ObservableStream) ((RequestStreamHolder) receiver.getRequestHolder()).lazyRequests.getValue();
    }
}
