/*
 * Maps an explorer button to its clicks stream.
 */
package app.lens;

import com.belrorix.lenses.camera.explorer.button.DefaultExplorerButtonView;

public final class ExplorerButtonSelector<T, R> implements Function {
    public static final ExplorerButtonSelector INSTANCE = new ExplorerButtonSelector<>();

    @Override
    public Object apply(Object v) {
        ExplorerButton it = (ExplorerButton) v;
        Preconditions6.checkNotNullParameter(it, "it");
        // The cast requires every button to be a DefaultExplorerButtonView; any other
        // implementation throws ClassCastException.
        return ((DefaultExplorerButtonView) it).clicks;
    }
}
