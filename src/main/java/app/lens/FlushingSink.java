/*
 * Result listener that flushes the attempt carried by each reported StreamState.
 */
package app.lens;

public class FlushingSink implements ResultListener3 {
    @Override
    public void onResult(StreamState state) {
        state.attempt.flush();
    }

    public FlushingSink(StreamSink sink) {
    }
}
