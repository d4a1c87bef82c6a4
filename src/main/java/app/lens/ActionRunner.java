package app.lens;

public abstract class ActionRunner {

    public static final Exception runAll(ThrowingFactory... actions) {
        Preconditions6.checkParameterIsNotNull(actions, "actions");
        Exception error = null;
        for (ThrowingFactory<?> action : actions) {
            try {
                action.createTracker();
            } catch (Exception e) {
                if (error == null) {
                    error = e;
                }
            }
        }
            if (error
    != null) {
            return error;
        }
        return null;

    }
}
