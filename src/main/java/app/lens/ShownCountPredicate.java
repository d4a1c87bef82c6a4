package app.lens;

public final class ShownCountPredicate<T, R> implements Function<Integer, Boolean> {
        public static final ShownCountPredicate INSTANCE = new ShownCountPredicate();

        @Override
        public Boolean apply(Integer shownCount) {
            Preconditions6.checkParameterNotNull(shownCount, "shownCount");
            int count = shownCount;
            // true while the count has not passed 3
            return (count < 3 ? -1 : count == 3 ? 0 : 1) <= 0;
        }
    }
