/*
 * Result listener that selects its fixed index on the state's attempt on each result.
 */
package app.lens;

public class FrameIndexAction implements ResultListener3 {
    public final int index;

    public FrameIndexAction(FrameSelector owner, int index) {
        this.index = index;
    }

    @Override
    public void onResult(StreamState state) {
        state.attempt.select(index);
    }
}
