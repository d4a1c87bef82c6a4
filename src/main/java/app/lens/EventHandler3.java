package app.lens;

public class EventHandler3 implements ResultListener3 {

    public EventHandler3(EventReporter unused) {
    }

    @Override
    public void onResult(StreamState streamState) {
        streamState.attempt.invoke();
    }
}
