/*
 * Maps a lens load result to a stream of LensResultEvent. Of its six constructor arguments only
 * the result store is kept.
 */
package app.lens;

public final class ResultTypeMapper<T, R> implements xn5 {

    public final LensResultStore store;


    public ResultTypeMapper(LensProviderApi providerApi, ty6 localLensesObservable, OfflineLensAvailability offlineLensesAvailableObservable, LensConfig config, LensResultStore store, ty6 retryObservable) {
        this.store = store;
    }

    @Override
    public Object a(Object o) {
        LensLoadResult result = (LensLoadResult) o;
        ol5.i(result, "result");
        if (result instanceof LensLoadSuccess) {
            final LensResultStore store = this.store;
            ty6 outputs = store.getOutputs();
            // On success, the store outputs are filtered by ResultEventPredicate through n21, then
            // passed through q0 with an an1 for LensResultEvent. Any other result yields z20.a.
            n21 filtered = new n21<>(outputs, ResultEventPredicate.INSTANCE);
            ty6 results = filtered.q0(new an1<>(LensResultEvent.class));
            ol5.g(results, "this.filter { it is R }.cast(R::class.java)");
            return results;
        }
        return z20.a;
    }

}
