/*
 * Predicate that keeps a playback result only when it is a VideoShownState or a SecondaryResult;
 * the argument must be a non-null PlaybackResult.
 */
package app.lens;

public final class ResultFilter2<T> implements Predicate {
    public static final ResultFilter2 INSTANCE = new ResultFilter2();

    public ResultFilter2() {
    }

    @Override
    public final boolean keep(Object obj) {
        PlaybackResult result = (PlaybackResult) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        return result instanceof VideoShownState || (result instanceof SecondaryResult);
    }
}
