/*
 * Stateless loading filter state, shared through INSTANCE, that prints as Loading.
 */
package app.lens;

public final class LoadingState7 extends AbstractBaseFilter {

    public static final LoadingState7 INSTANCE = new LoadingState7();

    public LoadingState7() {
        super(null);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Loading";
    }
}
