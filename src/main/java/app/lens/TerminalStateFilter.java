package app.lens;

public final class TerminalStateFilter<T> implements Predicate {
    public static final TerminalStateFilter INSTANCE = new TerminalStateFilter();

    @Override
    public boolean test(Object obj) {
        VideoState videoState = (VideoState) obj;
        Preconditions6.checkParameterNotNull(videoState, "");
        return (videoState instanceof VideoShownState) || (videoState instanceof VideoEndedState);
    }
}
