/*
 * Stateless mapper, shared through INSTANCE, from a non-null lens core to its session's current
 * state.
 */
package app.lens;

public final class LensCoreMapper7<T, R> implements Mapper2 {

    public static final LensCoreMapper7 INSTANCE = new LensCoreMapper7<>();

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        return lensCore.getSession().getState();
    }
}
