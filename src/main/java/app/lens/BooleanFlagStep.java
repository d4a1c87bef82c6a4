package app.lens;

public class BooleanFlagStep implements ResultListener3 {
    public final boolean enabled;

    public BooleanFlagStep(FlagHost host, boolean z) {
        this.enabled = z;
    }

    @Override
    public void a(StreamState state) {
        state.attempt.a(this.enabled);
    }
}
