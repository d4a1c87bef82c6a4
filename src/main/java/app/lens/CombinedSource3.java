/*
 * Chains two lens providers: the same request goes to both, and concatWith puts the first
 * provider's stream ahead of the second's.
 */
package app.lens;

public final class CombinedSource3 implements LensProvider2 {

    public final LensProvider2 first;
    public final LensProvider2 second;

    public CombinedSource3(LensProvider2 first, LensProvider2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Observable2<DefaultsHolder> loadLens(ContextBase6 requestInfo) {
        Preconditions6.checkNotNull(requestInfo, "queryCriteria");
        return first.loadLens(requestInfo).concatWith(second.loadLens(requestInfo));
    }
}
