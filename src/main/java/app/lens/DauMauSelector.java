/*
 * Picks the Completable2 to run from a config map: the stored source only when
 * CAMERA_KIT_DAU_MAU_ENABLED is Boolean.TRUE.
 */
package app.lens;

import java.util.Map;

public final class DauMauSelector<T, R> implements Mapper2 {
    public final Completable2 enabledSource;

    public DauMauSelector(Completable2 completable) {
        this.enabledSource = completable;
    }

    @Override
    public Object map(Object value) {
        Map map = (Map) value;
        Preconditions6.checkNotNullParameter(map, "configs");
        Object enabled = map.get("CAMERA_KIT_DAU_MAU_ENABLED");
        // A missing key, a non-Boolean value or false all give EmptyCompletable.INSTANCE.
        return Preconditions6.areEqual((Boolean) (enabled instanceof Boolean ? enabled : null), Boolean.TRUE) ? this.enabledSource : EmptyCompletable.INSTANCE;
    }
}
