/*
 * Function singleton that repairs a result whose selected lens no longer appears among all of its
 * lenses. Other result types, and results whose selected lens is still present, pass through
 * unchanged.
 */
package app.lens;

import java.util.Collection;
import java.util.List;

public final class ResultMapper26<T, R> implements Function {
    public static final ResultMapper26 INSTANCE = new ResultMapper26();

    @Override
    public final Object apply(Object obj) {
        Producer result = (Producer) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        if (result instanceof WithSelectedLens) {
            WithSelectedLens withSelectedLens = (WithSelectedLens) result;
            List<RequestConfig> lenses = withSelectedLens.getAllLenses();
            boolean found = false;
            // An empty lens list skips the search, so found stays false.
            if (!(lenses instanceof Collection) || !lenses.isEmpty()) {
                for (RequestConfig requestConfig : lenses) {
                    if (Preconditions6.areEqual(requestConfig.lensId, withSelectedLens.lensId)) {
                        found = true;
                        break;
                    }
                }
            }
            // The selected lens is gone: select another right lens, or drop to the state without right lenses.
            if (!found && !withSelectedLens.rightLenses.isEmpty()) {
                // The copy takes its new selected lens id from the element that
                // ListUtils.elementOf picks out of rightLenses.
                result = WithSelectedLens.copy$default(withSelectedLens, ListUtils.elementOf(withSelectedLens.rightLenses).lensId, null, null, null, null, null, 62, null);
            } else if (!found && withSelectedLens.rightLenses.isEmpty()) {
                // The new state keeps the left lenses, custom actions and camera facing; its other
                // arguments are null or defaulted.
                result = new NoRightLensesState(null, withSelectedLens.leftLenses, withSelectedLens.customActions, withSelectedLens.cameraFacing, null, 17, null);
            }
        }
        return result;
    }
}
