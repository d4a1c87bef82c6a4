package app.lens;

public class IntOptionBinder implements ResultListener3 {
    public final int value;

    public IntOptionBinder(Lifecycle lifecycle, int i) {
        this.value = i;
    }

    @Override
    public void onResult(StreamState result) {
        result.attempt.setValue(value);
    }
}
