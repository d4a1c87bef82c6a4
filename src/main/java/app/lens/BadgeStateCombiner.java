package app.lens;

public final class BadgeStateCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        Boolean badged = (Boolean) second;
        AbstractMessageBase state = (AbstractMessageBase) first;
        if(state instanceof AbstractFlag) {
            AbstractFlag flag = (AbstractFlag)state;
            if(!Preconditions6.areEqual(flag.isEnabled(), badged)) {
                if(state instanceof BadgedAction) {
                    BadgedAction action = (BadgedAction)state;
                    Preconditions6.checkNotNullValue(badged, "badged");
                    boolean enabled = badged;
                    action.getClass();
                    state = new BadgedAction(enabled);
                } else if(state instanceof ScanState) {
                    ScanState scanState = (ScanState)state;
                    Preconditions6.checkNotNullValue(badged, "badged");
                    boolean enabled = badged;
                    scanState.getClass();
                    state = new ScanState(enabled);
                } else if(state instanceof CreateAction) {
                    CreateAction createAction = (CreateAction)state;
                    Preconditions6.checkNotNullValue(badged, "badged");
                    boolean enabled = badged;
                    createAction.getClass();
                    state = new CreateAction(enabled);
                } else if(state instanceof BadgedState) {
                    BadgedState badgedState = (BadgedState)state;
                    Preconditions6.checkNotNullValue(badged, "badged");
                    boolean enabled = badged;
                    badgedState.getClass();
                    state = new BadgedState(enabled);
                } else {
                    state = flag;
                }
            }
        }

        return (R) state;
    }
}
