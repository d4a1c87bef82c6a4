/*
 * Maps a result to a follow-up stream: a task result yields the merged success and error streams,
 * and any other result yields one enable command.
 */
package app.lens;

public final class ResultToCarouselMapper<T, R> implements Mapper {
    public final ObservableStream successStream;
    public final ObservableStream errorStream;

    public ResultToCarouselMapper(ObservableStream successStream, ObservableStream errorStream) {
        this.successStream = successStream;
        this.errorStream = errorStream;
    }

    @Override
    public Object apply(Object o) {
        DefaultBase3 result = (DefaultBase3) o;
        Preconditions6.checkParameterNotNull(result, "result");
        // Only AbstractBaseTask results select the merged streams, which then emit from both
        // sources as they arrive.
        if (result instanceof AbstractBaseTask) {
            return ObservableStream.merge(this.successStream, this.errorStream);
        }
        // For any other result, a single EnableCommand with the attach name is emitted, and the
        // stream then completes.
        return ObservableStream.just(new EnableCommand("AttachCarouselAndSnappablesToCamera"));
    }
}
