package app.lens;

public final class ErrorPicker extends MatchableItem {
    public final CallStatus status;

    @Override
    public PickOutcome adapt(BaseEmptyEvent event) {
        PickOutcome errorResult;
        CallStatus status = this.status;
        errorResult = status.isOk() ? PickOutcome.NO_RESULT : PickOutcome.withError(status);
        return errorResult;
    }

    @Override
    public String toString() {
        return new ToStringHelper(ErrorPicker.class.getSimpleName()).add("status", this.status).toString();
    }

    public ErrorPicker(CallStatus status) {
        super(null);
        this.status = Preconditions3.checkNotNull(status, "status");
    }

    @Override
    public boolean matches(MatchableItem matchable) {
        boolean shouldHandle;
        ErrorPicker other;
        CallStatus thisStatus = this.status;
        if (matchable instanceof ErrorPicker) {
            other = (ErrorPicker) matchable;
            shouldHandle = true;
            shouldHandle = EqualityUtils.areEqual(thisStatus, other.status) || (this.status.isOk() && other.status.isOk()) ? shouldHandle : false;
            return shouldHandle;
        }else{
            return false;
        }
    }
}
