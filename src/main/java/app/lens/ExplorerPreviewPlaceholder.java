/*
 * Stateless Configuration2 subclass with a shared INSTANCE; its constructor passes null to the
 * superclass.
 */
package app.lens;

import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView.Configuration2;

public final class ExplorerPreviewPlaceholder extends Configuration2 {

    public static final ExplorerPreviewPlaceholder INSTANCE = new ExplorerPreviewPlaceholder();

    public ExplorerPreviewPlaceholder() {
        super(null);
    }
}
