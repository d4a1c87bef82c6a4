package app.lens;

public final class ErrorResultFilter<T> implements Predicate<ActionResult> {

        public static final ErrorResultFilter INSTANCE = new ErrorResultFilter();

        @Override
        public boolean test(ActionResult result) {
            Preconditions6.checkParameterNotNull(result, "result");
            return result instanceof VideoShownState || result instanceof ImageShownState;
        }

    }
