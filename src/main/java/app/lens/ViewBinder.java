package app.lens;

public class ViewBinder implements ResultListener3 {
    public final StreamEncoder listener;

    public ViewBinder(Lifecycle lifecycle, StreamEncoder listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(StreamState result) {
        result.attempt.attachListener(listener);
    }
}
