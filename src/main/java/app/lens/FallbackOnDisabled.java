package app.lens;

/**
 * A mapping function that returns the {@link #enabledResult} when enabled and a single of {@code false}
 * otherwise.
 */
public final class FallbackOnDisabled<T, R> implements Function {

    public final Observable enabledResult;

    public FallbackOnDisabled(Observable enabledResult) {
        this.enabledResult = enabledResult;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public Object apply(Object o) {
        Boolean enabled = (Boolean) o;
        Preconditions6.checkNotNullParameter(enabled, "enabled");
        // A null flag fails the check. When the flag is false, a fresh single of FALSE is returned
        // and enabledResult is not subscribed.
        return enabled.booleanValue() ? enabledResult : Observable.just(Boolean.FALSE);
    }
}
