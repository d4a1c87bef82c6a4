package app.lens;

public final class StatusResultProvider extends ResponseAdapter {

    public final CallStatus status;

    public StatusResultProvider(CallStatus status) {
        this.status = status;
    }

    @Override
    public CallOutcome adapt(BaseEmptyEvent events) {
        return CallOutcome.ofStatus(status);
    }

}
